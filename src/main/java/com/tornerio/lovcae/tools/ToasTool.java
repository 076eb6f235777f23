package com.tornerio.lovcae.tools;

import android.content.Context;
import android.widget.Toast;

public class ToasTool {

    public static  void showToast(Context  paramContext, String paramString)
    {
        Toast.makeText(paramContext, paramString, Toast.LENGTH_LONG).show();
    }
}

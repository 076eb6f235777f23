/*
 * Shows a long-duration toast with the given context and message.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.widget.Toast;

public class ToasTool {

    public static  void showToast(Context  context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}

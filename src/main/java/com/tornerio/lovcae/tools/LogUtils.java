/*
 * Logs any object at error level under one fixed tag; String.valueOf turns null into the text
 * null.
 */
package com.tornerio.lovcae.tools;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "lovcae";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

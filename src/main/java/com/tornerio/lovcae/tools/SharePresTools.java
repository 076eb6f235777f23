/*
 * Wraps one SharedPreferences file and its editor to store and read strings and booleans by key.
 * getInstance must run before any setter or getter, because it opens the file into the static
 * fields that every method uses. The single instance and those fields are shared by all callers.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: SharePres工具
 */
public class SharePresTools {
    private static SharePresTools sharePresTools = new SharePresTools();

    private SharePresTools() {
    }

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * The file is opened only on the first call. Later calls return the same instance bound to
     * that first file, whatever tag they pass.
     */
    public static SharePresTools getInstance(Context context, String tag) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        return sharePresTools;
    }

    /**
     * 设置字符型
     *
     * @param tag
     * @param message
     */

    public void setStringShare(String tag, String message) {
        // commit writes synchronously, so the value is saved when the method returns.
        editor.putString(tag, message);
        editor.commit();
    }

    /**
     * 获取字符型
     *
     * @param tag
     * @return
     */
    public String getStringShare(String tag) {
        // Returns the empty string when the key is absent.
        return sharedPreferences.getString(tag, "");
    }

    /**
     * 设置boolean型
     *
     * @param tag
     * @param message
     */

    public void setBooleanShare(String tag, boolean message) {
        editor.putBoolean(tag, message);
        editor.commit();
    }

    /**
     * 获取boolean型
     *
     * @param tag
     * @return
     */
    public boolean getBooleanShare(String tag) {
        // Returns false when the key is absent.
        return sharedPreferences.getBoolean(tag, false);
    }


}

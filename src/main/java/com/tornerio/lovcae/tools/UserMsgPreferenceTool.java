/*
 * Returns a lazily created shared instance and also opens the "user_msg" preferences through
 * SharePresTools. That call decides which file SharePresTools keeps if it runs first.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.text.TextUtils;

public class UserMsgPreferenceTool {

    private static UserMsgPreferenceTool userMsgPreferenceTool;

    public static UserMsgPreferenceTool getInstance(Context context) {
        if (userMsgPreferenceTool == null) {
            userMsgPreferenceTool = new UserMsgPreferenceTool();
        }
        SharePresTools tools = SharePresTools.getInstance(context, "user_msg");
        String usrMsg = tools.getStringShare("user_msg");
        if (TextUtils.isEmpty(usrMsg)) {

        }
        return userMsgPreferenceTool;
    }
}

/*
 * Keeps one shared instance and, on every getInstance call, reloads the login result from the
 * login_msg string and parses it with Gson. getToken then reads the token from that parsed result.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.text.TextUtils;

import com.tornerio.lovcae.bean.LoginResultBean;
import com.google.gson.Gson;

public class LoginPreferenceTool {
    private static LoginPreferenceTool loginPreferenceTool;

    public static LoginPreferenceTool getInstance(Context context) {
        if (loginPreferenceTool == null) {
            loginPreferenceTool = new LoginPreferenceTool();
        }
        SharePresTools tools = SharePresTools.getInstance(context, "login_msg");
        String loginMsg = tools.getStringShare("login_msg");
        // Cleared first so an empty stored string leaves no token from an earlier call.
        loginBean = null;
        if (!TextUtils.isEmpty(loginMsg)) {
            loginBean = new Gson().fromJson(loginMsg, LoginResultBean.class);
        }
        return loginPreferenceTool;
    }

    /**
     * Static, so all callers share it and each getInstance call replaces it.
     */
    static LoginResultBean loginBean;

    public String getToken() {
        // Each level is null-checked; an absent login gives an empty string, not null.
        if (loginBean != null && loginBean.getData() != null && loginBean.getData().getToken() != null) {
            return loginBean.getData().getToken();
        }
        return "";
    }
}

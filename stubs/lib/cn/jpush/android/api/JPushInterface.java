package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which no registry serves: the calls this app makes, doing nothing. */
public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}

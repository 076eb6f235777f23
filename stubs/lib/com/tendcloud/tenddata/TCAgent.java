package com.tendcloud.tenddata;

import android.content.Context;

/** Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), which no registry serves: the calls this app makes, doing nothing. */
public class TCAgent {

    private TCAgent() {
    }

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }
}

/*
 * Sets the brightness of a single activity's window only.
 */
package com.tornerio.lovcae.tools;

import android.app.Activity;
import android.view.WindowManager;

public class SetScrrenLight {

    /**
     * 设置当前窗口亮度，brightness 为 0-255
     */
    public static void setWindowBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0-255 onto the window's 0-1 scale, e.g. 128 gives about 0.5; float division keeps
        // it from truncating to 0.
        lp.screenBrightness = brightness / 255.0f;
        activity.getWindow().setAttributes(lp);
    }
}

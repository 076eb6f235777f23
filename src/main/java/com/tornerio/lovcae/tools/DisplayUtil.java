/*
 * Looks up the platform's own resources by name to tell whether a software navigation bar is
 * configured and how tall it is.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕相关：底部虚拟导航栏
 */
public class DisplayUtil {

    /**
     * 是否有虚拟导航栏 (按系统配置 config_showNavigationBar)
     */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, so the id > 0 check reports no
        // bar instead of reading a missing id.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * 虚拟导航栏高度(像素)，取不到时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Same lookup for the dimension, converted to whole pixels; 0 when the resource is absent.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}

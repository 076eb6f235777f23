/*
 * Returns the device brand, model and device name from android.os.Build, and the language code of
 * the default locale.
 */
package com.tornerio.lovcae.tools;

import android.os.Build;

import java.util.Locale;

/**
 * 手机设备信息
 */
public class EquipmentUtil {

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 当前系统语言
     */
    public static String getSystemLanguage() {
        // Returns only the language part, such as zh or en, with no country.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 设备名
     */
    public static String getSystemDevice() {
        return Build.DEVICE;
    }
}

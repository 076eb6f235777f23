/*
 * Formats dates as yyyy-MM-dd, either from a Date or from a Unix time in seconds.
 */
package com.tornerio.lovcae.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 日期转 yyyy-MM-dd
     */
    public static String getTodayDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 时间戳(秒)转 yyyy-MM-dd
     */
    public static String getDateToString(long time) {
        // Seconds are scaled to milliseconds, e.g. 86400 becomes 86400000, one day after the
        // epoch, formatted in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time * 1000));
    }
}

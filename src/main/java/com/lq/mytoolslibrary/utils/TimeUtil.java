package com.lq.mytoolslibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time as strings, in the device's time zone.
 */
public class TimeUtil {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDate() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    public static String getYear() {
        return format("yyyy");
    }

    /**
     * 1 to 12.
     */
    public static String getMonth() {
        return format("M");
    }

    public static String getDay() {
        return format("d");
    }

    /**
     * 0 to 23.
     */
    public static String getHour() {
        return format("H");
    }

    public static String getMinute() {
        return format("m");
    }

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}

package com.privetix.framework.utils;

/**
 * A time in milliseconds since 1970 as date text.
 */
public class DateUtils {

    public static String format(long timeMs, String pattern) {
        return TimeFormatter.format(timeMs, pattern);
    }
}

package com.privetix.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Durations as clock text ("mm:ss", or "h:mm:ss" from one hour on) and times as dates.
 */
public class TimeFormatter {

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String format(long durationMs) {
        long totalSeconds = Math.max(0, durationMs) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A time in milliseconds since 1970 in the given SimpleDateFormat pattern. */
    public static String format(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }

    public static String formatDuration(long durationMs) {
        return format(durationMs);
    }

    public static String formatTime(long timeMs) {
        return format(timeMs);
    }
}

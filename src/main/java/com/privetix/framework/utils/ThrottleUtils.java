package com.privetix.framework.utils;

import android.os.SystemClock;

/**
 * Lets an action through at most once per interval.
 */
public class ThrottleUtils {

    private static long last;

    /** More than intervalMs passed since the last call that answered true; then counts this call. */
    public static synchronized boolean isIntervalElapsed(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (now - last > intervalMs) {
            last = now;
            return true;
        }
        return false;
    }
}

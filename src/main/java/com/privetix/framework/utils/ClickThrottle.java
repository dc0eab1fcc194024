package com.privetix.framework.utils;

import android.os.SystemClock;

/**
 * Tells a repeated click from a first one.
 */
public class ClickThrottle {

    private static long lastClick;

    /** The previous click was less than intervalMs ago; every call counts as a click. */
    public static synchronized boolean isRecentClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean recent = now - lastClick < intervalMs;
        lastClick = now;
        return recent;
    }
}

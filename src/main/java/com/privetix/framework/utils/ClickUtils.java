package com.privetix.framework.utils;

/**
 * Tells a fast repeated click (default: within 500 ms) from a first one.
 */
public class ClickUtils {

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    public static boolean isFastClick(long intervalMs) {
        return ClickThrottle.isRecentClick(intervalMs);
    }
}

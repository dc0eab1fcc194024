package com.privetix.framework.utils;

import android.content.Context;

/**
 * How the app runs.
 */
public class AppUtils {

    /** The app runs on its own, not as an add-on inside a host app. */
    public static boolean isStandaloneApp(Context context) {
        return !RomUtils.isSupported(context);
    }
}

package com.privetix.framework.utils;

import android.content.Context;

/**
 * Installed-app checks.
 */
public class PackageUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        return RomUtils.isAppInstalled(context, packageName);
    }
}

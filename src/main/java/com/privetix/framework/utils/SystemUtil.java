package com.privetix.framework.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The device and app helpers of RomUtils under the names the older callers use.
 */
public class SystemUtil extends RomUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getSystemWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getSystemHeight(Context context) {
        return getScreenHeight(context);
    }

    public static void installPackage(Context context, String apkPath) {
        installApk(context, apkPath);
    }

    public static boolean isCallable(Context context, Intent intent) {
        return isIntentAvailable(context, intent);
    }

    public static boolean isPaidashi(Context context) {
        return isPaiMaster(context);
    }

    public static boolean isSmartpixel(Context context) {
        return isSmartPixel(context);
    }

    public static boolean isCoolPiexl(Context context) {
        return isCoolPixel(context);
    }

    public static void launchApp(Context context, String packageName, String className) {
        startApp(context, packageName, className);
    }
}

/*
 * Caches device and app details in static fields on the first successful init call, reading them
 * from Build, the package manager and the app context.
 */
package com.privetix.paidashi.media.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

public class AppInfo {
    public static final String SERVER_URL = "http://app.example/";
    public static final String ADDON_DIR = "addon";
    public static String filesDir = null;

    public static int buildCode;
    public static String versionCode = "0";
    public static String packageName = null;
    public static String osRelease = null;
    public static String deviceModel = null;
    public static String deviceManufacturer = null;
    private static boolean initialized = false;

    public static void init(Context context, String releaseDate, String buildDate) {

        // The initialized guard only turns true after package info is found, so a failed lookup
        // leaves the fields partly set and lets a later call try again.
        if (!initialized) {
            osRelease = Build.VERSION.RELEASE;
            deviceModel = Build.MODEL;
            deviceManufacturer = Build.MANUFACTURER;

            PackageManager pm = context.getPackageManager();

            String p = context.getPackageName();

            PackageInfo pi = null;

            try {
                // The package is queried with fixed flags, and only versionCode and packageName
                // are read from the result below.
                int flags = 16576;
                pi = pm.getPackageInfo(p, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (pi != null) {
                versionCode = "" + pi.versionCode;
                packageName = pi.packageName;

                File dir = context.getFilesDir();
                filesDir = dir.getAbsolutePath();
                initialized = true;
            }
        }
    }
}

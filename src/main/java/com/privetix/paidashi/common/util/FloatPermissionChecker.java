package com.privetix.paidashi.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.privetix.paidashi.common.stats.PermissionHelper;

/**
 * Checks the dashboards run before they start the floating recorder bar: the overlay (float
 * window) permission and whether the app may post notifications.
 */
public class FloatPermissionChecker {
    private static final String PREFS = "float_permission";

    /**
     * The app-op check of PermissionHelper (the flag bit before KitKat).
     */
    public static boolean canDrawOverlay(Context context) {
        return PermissionHelper.hasFloatWindowPermission(context);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * With systemCheck, asks the system's overlay setting (Android 6 and later); before that
     * release, or without systemCheck, falls back to canDrawOverlay.
     */
    public static boolean requestOverlay(Context context, boolean systemCheck) {
        if (systemCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return canDrawOverlay(context);
    }

    /**
     * Remembers that the user has been asked for the permissions.
     */
    public static void markPrompted(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("prompted", true).apply();
    }
}

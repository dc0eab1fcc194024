/*
 * Collapses the notification shade by calling the status bar system service's collapse method
 * through reflection.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class StatusBarHelper {
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method method;
            // Up to Jelly Bean (API 16) the method is named collapse, and later releases use
            // collapsePanels. Any failure, such as a missing method or a denied call, is printed
            // and ignored.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = statusBarService.getClass().getMethod("collapse");
            } else {
                method = statusBarService.getClass().getMethod("collapsePanels");
            }

            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

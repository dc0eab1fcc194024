package com.umeng.analytics;

import android.content.Context;

/*
 * Stand-in for the UMeng analytics SDK, which no registry here serves. Nothing is reported: the
 * calls only keep the settings they are given.
 */
public class MobclickAgent {
    private static boolean activityDurationTrack = true;
    private static long sessionContinueMillis = 30000;

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}

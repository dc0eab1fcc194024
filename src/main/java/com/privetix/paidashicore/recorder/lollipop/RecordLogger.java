/*
 * Process-wide logger that sends each message either to a native log channel or to Logcat,
 * depending on a single level value. The level starts at LEVEL_REMOTE; after setLevel with any
 * other value, LEVEL_LOGCAT included, every later call goes to Logcat. The static log* methods
 * forward to the shared instance.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.util.Log;

import com.privetix.paidashicore.helper.NativeLogHelper;

public class RecordLogger {
    public static final int LEVEL_LOGCAT = 100;
    public static final int LEVEL_REMOTE = 101;
    private static RecordLogger instance = new RecordLogger();

    private String tagPrefix = "@@@";
    private int logLevel = LEVEL_REMOTE;

    private RecordLogger() {
    }

    public static RecordLogger getInstance() {
        if (instance == null) {
            instance = new RecordLogger();
        }
        return instance;
    }

    public void setLevel(int level) {
        logLevel = level;
    }

    public void debug(String tag, String msg) {
        if (logLevel == LEVEL_REMOTE) {
            NativeLogHelper.postNativeLog(0, tagPrefix + tag + ":debug:" + msg);
        } else {
            // Only the Logcat form of debug prepends "aaa:" and the level, giving "aaa:100:go" at
            // LEVEL_LOGCAT.
            Log.d(tag, "aaa:" + logLevel + ":" + msg);
        }
    }

    public void verbose(String tag, String msg) {
        if (logLevel == LEVEL_REMOTE) {
            NativeLogHelper.postNativeLog(0, tagPrefix + tag + ":verbose:" + msg);
        } else {
            Log.v(tag, msg);
        }
    }

    public void info(String tag, String msg) {
        if (logLevel == LEVEL_REMOTE) {
            NativeLogHelper.postNativeLog(0, tagPrefix + tag + ":info:" + msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public void error(String tag, String msg) {
        if (logLevel == LEVEL_REMOTE) {
            NativeLogHelper.postNativeLog(0, tagPrefix + tag + ":error:" + msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public void warning(String tag, String msg) {
        if (logLevel == LEVEL_REMOTE) {
            NativeLogHelper.postNativeLog(0, tagPrefix + tag + ":warning:" + msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        getInstance().debug(tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        getInstance().verbose(tag, msg);
    }

    public static void logError(String tag, String msg) {
        getInstance().error(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        getInstance().warning(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        getInstance().info(tag, msg);
    }
}

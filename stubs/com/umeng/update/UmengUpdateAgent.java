package com.umeng.update;

import android.content.Context;

import java.io.File;

/*
 * Stand-in for the UMeng update SDK, which no registry here serves. No update server is asked:
 * every check answers with the "timed out" status and no update, and nothing is downloaded.
 */
public class UmengUpdateAgent {
    /** Status of a check that got no answer. */
    public static final int STATUS_TIMEOUT = 3;

    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateUIStyle(int style) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static void update(Context context) {
        if (updateListener != null) {
            updateListener.onUpdateReturned(STATUS_TIMEOUT, null);
        }
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    public static void startDownload(Context context, UpdateResponse response) {
    }

    public static void startInstall(Context context, File file) {
    }
}

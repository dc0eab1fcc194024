/*
 * Holds one process-wide flag that says whether the camera preview has started, and logs each
 * change at verbose level.
 */
package com.privetix.paidashi.conv;

import android.util.Log;

/**
 * 相机预览状态
 */
public class CamaraState {
    /**
     * Static, so every caller in the process sees one shared value; it is false until first set.
     */
    private static boolean startedPreview = false;

    public static boolean isStartedPreview() {
        return startedPreview;
    }

    public static void setStartedPreview(boolean startedPreview) {
        CamaraState.startedPreview = startedPreview;
        // Logs on every call, even when the value does not change.
        if (startedPreview) {
            Log.v("CamaraState", "startedPreview=true");
        } else {
            Log.v("CamaraState", "startedPreview=false");
        }
    }

}

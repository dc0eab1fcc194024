/*
 * Holds one process-wide flag for whether the camera preview is running, shared by the capture and
 * the JPEG listener, and logs every change.
 */
package com.privetix.paidashi.camera;

import android.util.Log;

public class PreviewState {

    private static boolean previewStarted = false;

    public static boolean isPreviewStarted() {
        return previewStarted;
    }

    public static void setPreviewStarted(boolean started) {
        previewStarted = started;

        if (started)
            Log.v("CamaraState", "startedPreview=true");
        else
            Log.v("CamaraState", "startedPreview=false");
    }

}

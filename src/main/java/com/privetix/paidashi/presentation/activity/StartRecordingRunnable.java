/*
 * Starts the dashboard's AudioRecord when run, but only if it exists and reached
 * STATE_INITIALIZED; otherwise it does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.media.AudioRecord;

class StartRecordingRunnable implements Runnable {

    StartRecordingRunnable(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The state check keeps startRecording, which throws IllegalStateException on an
        // uninitialized AudioRecord, from being called on one.
        if (null != activity.audioRecord && activity.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            activity.audioRecord.startRecording();
        }
    }

    final DashboardActivity activity;
}

/*
 * Starts audio capture on the dashboard's AudioRecord, and does nothing when it is null or not
 * initialized.
 */
package com.privetix.paidashi.presentation.activity;

import android.media.AudioRecord;

class CameraStartTask implements Runnable {

    final DashboardActivityV2 activity;

    CameraStartTask(final DashboardActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.audioRecord != null) {
            // startRecording throws IllegalStateException on an uninitialized recorder, hence the
            // state check.
            if (activity.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                activity.audioRecord.startRecording();
            }
        }
    }

}

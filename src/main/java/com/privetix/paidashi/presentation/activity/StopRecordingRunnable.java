/*
 * Stops and releases the dashboard's AudioRecord, clears the field and hides the tips view, then
 * checks the float window before starting.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class StopRecordingRunnable implements Runnable {

    StopRecordingRunnable(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (null != activity.audioRecord) {
            activity.oppoTips.setVisibility(View.GONE);
            try {
                activity.audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // Recorder never initialized; nothing to stop.
            }
            // Release runs even when stop threw, and nulling the field afterwards makes a second
            // run skip the already released recorder.
            activity.audioRecord.release();
            activity.audioRecord = null;

            // Reached only when a recorder was present, so with no recorder the float window check
            // is not made.
            activity.checkFloatWindowAndStart();
        }
    }

    final DashboardActivity activity;
}

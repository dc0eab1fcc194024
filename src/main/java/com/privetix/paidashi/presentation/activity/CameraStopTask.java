/*
 * Stops and frees the dashboard's AudioRecord, hides the oppo tips view and rechecks the float
 * window; with no recorder held it does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraStopTask implements Runnable {

    final DashboardActivityV2 activity;

    CameraStopTask(final DashboardActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.audioRecord != null) {
            activity.dashboardFragment.oppoTipsView.setVisibility(View.GONE);
            try {
                activity.audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // Recorder never initialized; nothing to stop.
            }
            activity.audioRecord.release();
            // Clearing the field after release makes a second run a no-op, and CameraStartTask
            // then skips the released recorder.
            activity.audioRecord = null;
            activity.checkFloatWindow();
        }
    }

}

/*
 * Reacts to a countdown controller stopping by hiding views on the camera activity's UI thread.
 */
package com.privetix.paidashi.presentation.activity;

class CameraActivityCallback  implements com.privetix.framework.support.CountdownController.OnStopListener{
    final com.privetix.paidashi.presentation.activity.CameraActvity activity;

    CameraActivityCallback(com.privetix.paidashi.presentation.activity.CameraActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onStop(boolean finished) {
        // The finished flag is ignored; runOnUiThread runs HideViewRunnable at once if already on
        // the UI thread, or posts it there otherwise.
        this.activity.runOnUiThread(new com.privetix.paidashi.presentation.activity.HideViewRunnable(this));
    }
}

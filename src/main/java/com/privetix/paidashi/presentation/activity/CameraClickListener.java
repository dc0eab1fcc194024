/*
 * Forwards a click on its view to the camera activity's startDelayedCapture, keeping only a
 * reference to that activity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraClickListener implements View.OnClickListener {

    final CameraActvity activity;

    CameraClickListener(CameraActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDelayedCapture();
    }
}

package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Zoom-in button of the camera screen.
 */
class CameraActivityClickListener2 implements View.OnClickListener {
    final CameraActvity activity;

    CameraActivityClickListener2(CameraActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zoomIn();
    }
}

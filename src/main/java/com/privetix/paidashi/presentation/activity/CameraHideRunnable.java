/*
 * When run, sets the camera activity's focusImage to GONE, so the image is hidden and takes no
 * layout space.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraHideRunnable implements Runnable {
    final CameraActvity activity;

    CameraHideRunnable(CameraActvity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.focusImage.setVisibility(View.GONE);
    }
}

/*
 * Sends user drags on a vertical seek bar to the camera activity. Each change the user makes sets
 * the recorder's zoom to the progress value and restarts the activity's hide timer. Touch start
 * and touch stop do nothing.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.ui.VerticalSeekBar;

class CameraSeekBarListener implements VerticalSeekBar.OnSeekBarChangeListener {
    final CameraActvity activity;

    CameraSeekBarListener(CameraActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(VerticalSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(VerticalSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made from code are skipped, so setting the bar's value in code does not
        // change the zoom.
        if (fromUser) {
            activity.cameraRecorder.setZoom(progress);
            activity.startHideTimer();
        }
    }
}

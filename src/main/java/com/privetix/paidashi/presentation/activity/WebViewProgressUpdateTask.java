/*
 * UI task for CameraRecorderListener's activity. A positive value becomes the zoom bar's maximum,
 * and the bar is then set to the recorder's current zoom level; zero or a negative value cancels
 * the countdown timer.
 */
package com.privetix.paidashi.presentation.activity;

class WebViewProgressUpdateTask implements Runnable {
    final CameraRecorderListener owner;
    final int progress;

    WebViewProgressUpdateTask(CameraRecorderListener listener, int value) {
        this.owner = listener;
        this.progress = value;
    }

    @Override
    public void run() {
        if (this.progress > 0) {
            this.owner.activity.zoomSeekBar.setMax(this.progress);
            this.owner.activity.zoomSeekBar.setProgress(this.owner.activity.cameraRecorder.getZoomLevel());
        } else {
            this.owner.activity.countdownTimer.cancel();
        }
    }
}

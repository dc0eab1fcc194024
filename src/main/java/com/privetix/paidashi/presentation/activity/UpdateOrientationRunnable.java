package com.privetix.paidashi.presentation.activity;


/**
 * Shows the mic icon of the recorder's new audio source.
 */
class UpdateOrientationRunnable implements Runnable {
    final CameraRecorderListener listener;

    UpdateOrientationRunnable(CameraRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.updateMicIcon();
    }
}

package com.privetix.paidashi.presentation.activity;

/**
 * Posted task that opens the video list through the listener's activity.
 */
class EditStoryPostRunnable implements Runnable {
    final CameraRecorderListener listener;

    EditStoryPostRunnable(final CameraRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.openVideoList();
    }
}

package com.privetix.paidashi.presentation.activity;

/**
 * Runs once the player header is already shown: the player is paused, and resumed again when it
 * was started by the page (isVideoStopped, set when the player got prepared).
 */
class NewWebViewPeriodicTask implements Runnable {
    final NewWebViewActivity activity;

    NewWebViewPeriodicTask(NewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoPlayer.pause();
        if (activity.isVideoStopped) {
            activity.videoPlayer.resume();
            activity.isVideoStopped = false;
        }
    }
}

package com.privetix.apvideoplayer.videoview;

/**
 * Runnable that hides the control bar, only while the player is playing and the bar is fully shown.
 */
class PlaybackChecker implements Runnable {
    /**
     * Lets the toggle tap restart, replay or resume playback depending on prepared and completed
     * state.
     */
    final VideoView videoView;

    PlaybackChecker(VideoView paramVideoView) {
        this.videoView = paramVideoView;
    }

    @Override
    public void run() {
        if ((this.videoView.isPlaying()) && (this.videoView.isControlBarVisible())) {
            this.videoView.hideControlBar();
        }
    }
}

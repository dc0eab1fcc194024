package com.privetix.apvideoplayer.videoview;

/**
 * Runnable that reports a play-state change only while the player is playing and ready.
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
        if ((this.videoView.isPlaying()) && (this.videoView.isReadyToPlay())) {
            this.videoView.onPlayStateChanged();
        }
    }
}

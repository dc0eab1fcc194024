/*
 * Copies the media player's current position into the seek bar and the position text, and reports
 * the same progress fraction to any event listener.
 */
package com.privetix.system.beans.player.impl;

import com.privetix.framework.utils.TimeFormatter;

/**
 * Runs on the UI thread each tick while playing, and keeps lastPosition for getPlaybackPosition.
 */
class ProgressUpdater implements Runnable {
	final VideoPlayer player;

    ProgressUpdater(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.isPrepared() && player.isInPlayState()) {
            int videoPosition = player.mediaPlayer.getCurrentPosition();
            // Progress is a fraction of the length, e.g. 30000 ms of 120000 ms gives 0.25, which
            // on a bar with max 1000 sets 250 after truncation.
            float progress = videoPosition / (float) player.mediaPlayer.getDuration();
            player.lastPosition = videoPosition;
            // update controls
            int maxSeek = player.controls.seekBar.getMax();
            player.controls.seekBar.setProgress((int) (progress * maxSeek));
            // durationText holds the current position, which getPlaybackPosition reads again from
            // the prepared media player.
            player.controls.durationText.setText(TimeFormatter.format(player.getPlaybackPosition()));
            if (player.eventListener != null)
                player.eventListener.onProgress(progress);
        }
    }
}

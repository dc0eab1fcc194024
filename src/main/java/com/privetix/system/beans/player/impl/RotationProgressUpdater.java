/*
 * Pushes the rotation player's current position into its controller's seek bar and time text, logs
 * the values, and reports the progress fraction to any listener.
 */
package com.privetix.system.beans.player.impl;

import android.util.Log;

import com.privetix.framework.utils.TimeFormatter;

class RotationProgressUpdater implements Runnable {
	final RotationVideoPlayer player;

    RotationProgressUpdater(RotationVideoPlayer player) {
        this.player = player;
    }

    /**
     * Runs only while prepared and playing, and keeps lastPosition for later use.
     */
    @Override public void run() {
        if (player.isPrepared() && player.isInPlayState()) {
            int videoPosition = player.mediaPlayer.getCurrentPosition();
            // Fraction of the video played; e.g. 45000 ms of 90000 ms gives 0.5, so a bar with max
            // 100 is set to 50, with the cast truncating any remainder.
            float progress = videoPosition / (float) player.mediaPlayer.getDuration();
            player.lastPosition = videoPosition;
            // update controls
            int maxSeek = player.controller.seekBar.getMax();
            player.controller.seekBar.setProgress((int) (progress * maxSeek));
            player.controller.durationText.setText(TimeFormatter.format(player.getPlaybackPosition()));

            // Logs the raw position, the fraction, the bar maximum and the bar value before
            // truncation on each tick.
            Log.d("@@@@", "handleProgress=" + videoPosition + "========progress=" + progress + "----------max=" + maxSeek + "-=-=-=-=" + progress * maxSeek);

            if (player.listener != null)
                player.listener.onProgress(progress);
        }
    }
}

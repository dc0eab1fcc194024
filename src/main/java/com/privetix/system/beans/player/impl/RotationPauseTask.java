/*
 * After a seek on the rotation player, pauses the media player again if the player reports a
 * paused state, then tells any listener the seek completed.
 */
package com.privetix.system.beans.player.impl;

class RotationPauseTask implements Runnable {
	final RotationVideoPlayer player;

    RotationPauseTask(RotationVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.isPaused())
            player.mediaPlayer.pause();
        if (player.listener != null)
            player.listener.onSeekComplete();
    }
}

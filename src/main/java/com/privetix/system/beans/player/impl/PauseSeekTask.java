/*
 * VideoPlayer's seekDoneAction, posted to the UI thread by SeekCompleteListener, pauses again when
 * the player's state is PAUSE and then reports seek completion.
 */
package com.privetix.system.beans.player.impl;

class PauseSeekTask implements Runnable {
	final VideoPlayer player;

    PauseSeekTask(VideoPlayer player) {
        this.player = player;
    }

    @Override public void run() {
        if (player.isPaused())
            player.mediaPlayer.pause();
        if (player.eventListener != null) {
            player.eventListener.onSeekComplete();
        }
    }
}

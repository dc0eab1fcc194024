/*
 * Runs on a timer and sends an empty message 0 to owner.playHandler, but only while the player is
 * playing and the progress bar is not pressed.
 */
package com.privetix.apvideoplayer.videoview;

import android.util.Log;

import java.util.TimerTask;

class PlayProgressTask extends TimerTask {
    final VideoView owner;

    PlayProgressTask(VideoView videoView) {
        super();

        this.owner = videoView;
    }

    @Override
    public void run() {
        if (owner.mediaPlayer != null) {
            boolean playing = false;
            try {
                playing = owner.mediaPlayer.isPlaying();
                if (playing && !owner.progressBar.isPressed()) {
                    owner.playHandler.sendEmptyMessage(0);
                }
            } catch (IllegalStateException e) {
                // isPlaying throws IllegalStateException on a released player; catching it here
                // keeps the Timer's thread from ending.
                Log.i("mediaPlayer", "底层指针错误!");
            }
        }
    }
}

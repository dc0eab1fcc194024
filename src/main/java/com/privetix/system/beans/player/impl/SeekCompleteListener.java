/*
 * Ends a seek on VideoPlayer only when its seeking flag is set: it clears the flag, posts
 * seekDoneAction to the UI thread, and restarts playback if resumeAfterSeek was set.
 */
package com.privetix.system.beans.player.impl;

import android.media.MediaPlayer;

import com.privetix.framework.support.ThreadUtils;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	final VideoPlayer player;

    SeekCompleteListener(VideoPlayer player) {
        this.player = player;
    }

    @Override public void onSeekComplete(MediaPlayer mediaPlayer) {
        if (player.seeking) {
            player.seeking = false;
            ThreadUtils.runOnUiThread(player.seekDoneAction);
            if (player.resumeAfterSeek) {
                player.resumeAfterSeek = false;
                player.start();
            }
        }
    }
}

/*
 * Ends a media seek for the rotation player: a pending seek posts resizeTask to the UI thread, and
 * a requested restart rewinds to zero and plays.
 */
package com.privetix.system.beans.player.impl;

import android.media.MediaPlayer;
import android.util.Log;

import com.privetix.framework.support.ThreadUtils;

class RotationSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	final RotationVideoPlayer player;

    RotationSeekCompleteListener(RotationVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        Log.d("seek over", "time=" + player.mediaPlayer.getCurrentPosition());
        if (player.seekPending) {
            player.seekPending = false;
            ThreadUtils.runOnUiThread(player.resizeTask);
        }
        // The flag is cleared before seekTo(0) because that seek calls this listener again, and
        // the second call must not restart again.
        if (player.restartAfterSeek) {
            player.restartAfterSeek = false;
            mediaPlayer.seekTo(0);
            player.start();
        }
    }
}

/*
 * When the media player reports a new video size, copies the dimensions into the rotation player
 * and calls resetVideoSize.
 */
package com.privetix.system.beans.player.impl;

import android.media.MediaPlayer;

class RotationVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final RotationVideoPlayer player;

    RotationVideoSizeListener(RotationVideoPlayer player) {
        this.player = player;
    }

    @Override public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Dimensions come from the media player itself, not from the callback's width and height
        // arguments.
        player.videoWidth = player.mediaPlayer.getVideoWidth();
        player.videoHeight = player.mediaPlayer.getVideoHeight();
        player.resetVideoSize();
    }
}

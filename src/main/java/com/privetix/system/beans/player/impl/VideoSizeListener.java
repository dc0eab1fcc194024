/*
 * When the media player reports a size change, stores the video's dimensions on the VideoPlayer,
 * refits the surface, and forwards the callback's width and height to any event listener.
 */
package com.privetix.system.beans.player.impl;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoPlayer player;

    VideoSizeListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        player.videoWidth = player.mediaPlayer.getVideoWidth();
        player.videoHeight = player.mediaPlayer.getVideoHeight();
        // updateVideoLayout leaves the surface unchanged while either dimension is 0.
        player.updateVideoLayout();
        if (player.eventListener != null) {
            player.eventListener.onVideoSizeChanged(width, height);
        }
    }
}

package com.privetix.system.beans.player.impl;

/**
 * Fits the video view again to the current rotation and size.
 */
class RotationResizeTask implements Runnable {
	final RotationVideoPlayer player;

    RotationResizeTask(RotationVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.resetVideoSize();
    }
}

/*
 * Wraps a call to the rotation player's start() so that it can be posted as a Runnable.
 */
package com.privetix.system.beans.player.impl;

class RotationPlayTask implements Runnable {
	final RotationVideoPlayer player;

    RotationPlayTask(RotationVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.start();
    }
}

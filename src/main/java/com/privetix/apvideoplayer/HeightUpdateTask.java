/*
 * Runnable that sets the player's video height to its parent's current height; resetPlayer sets
 * parentView before posting it with a delay.
 */
package com.privetix.apvideoplayer;

class HeightUpdateTask implements Runnable {
    final BaseVideoPlayer player;

    HeightUpdateTask(BaseVideoPlayer control) {
        this.player = control;
    }

    @Override
    public void run() {
        player.setVideoHeight(player.parentView.getHeight());
    }
}

/*
 * Runnable that has the surface player's renderer recompute its size; it is posted 100 ms after
 * each resize.
 */
package com.privetix.apvideoplayer;

class SurfaceRefreshTask implements Runnable {

    final SurfaceVideoPlayer surfacePlayer;

    SurfaceRefreshTask(SurfaceVideoPlayer player) {
        this.surfacePlayer = player;
    }

    @Override
    public void run() {
        surfacePlayer.renderer.refreshSize();
    }

}

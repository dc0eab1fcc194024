/*
 * Each run logs the time since owner.startTime; past 60000 ms it calls onLoadTimeout, and
 * otherwise it calls scheduleSizeCheck.
 */
package com.privetix.apvideoplayer.videoview;

import android.util.Log;

class SizeCheckRunnable implements Runnable {
    final VideoView owner;

    SizeCheckRunnable(VideoView videoView) {
        this.owner = videoView;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        Log.i("info--VideoView", "runnable_checkPlayerSize:" + (now - owner.startTime));
        if (now - owner.startTime > 60000) {
            owner.onLoadTimeout();
        } else {
            owner.scheduleSizeCheck();
        }
    }
}

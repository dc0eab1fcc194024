package com.privetix.apvideoplayer.videoview;

import android.view.View;

/**
 * Recomputes rotation and size before showing the control bar, so it never appears with old
 * geometry.
 */
class ShowViewRunnable implements Runnable {
    final VideoView owner;

    ShowViewRunnable(VideoView videoView) {
        this.owner = videoView;
    }

    @Override
    public void run() {
        owner.refreshView();
        owner.controlBar.setVisibility(View.VISIBLE);
    }
}

package com.privetix.apvideoplayer;

import android.view.View;

/**
 * Watches the player's root view: when its size changes, the player redraws its video view and
 * control bar for the new size.
 */
class RootLayoutChangeListener implements View.OnLayoutChangeListener {
    final BaseVideoPlayer player;

    RootLayoutChangeListener(BaseVideoPlayer control) {
        this.player = control;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            player.updateView();
        }
    }
}

/*
 * Shows the control bar at full opacity on a tap, posts hideControlBarTask on the view's handler
 * 3000 ms later, and hides the bar by fading its alpha to 0. Showing first ends any running fade
 * and removes the pending post, so each tap restarts the countdown.
 */
package com.privetix.apvideoplayer.videoview;

import android.widget.LinearLayout;

import com.privetix.apvideoplayer.layout.AlphaAnimator;
import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;

/**
 * Controls are shown and hidden by fading controlBar's alpha.
 */
public class OverlayVideoView extends VideoView {
    public OverlayVideoView(LinearLayout controlBar, SubtitleDisplay subtitleDisplay) {
        super(controlBar, subtitleDisplay);
    }

    @Override
    protected void onTapControls() {
        showControlBar();
        this.getHandler().postDelayed(hideControlBarTask, 3000);
    }

    @Override
    protected void showControlBar() {
        // Stops any running fade and any pending hideControlBarTask before forcing full opacity.
        stopControlBarFade();
        controlBar.setAlpha(1);
    }

    @Override
    protected void stopControlBarFade() {
        if (animator != null && animator.isRunning()) animator.end();
        this.getHandler().removeCallbacks(hideControlBarTask);
    }

    @Override
    protected void hideControlBar() {
        // The fade starts at the bar's current alpha, and the animator is kept in the field so
        // stopControlBarFade can end it.
        animator = AlphaAnimator.fadeAlphaWithCallback(controlBar, 50, controlBar.getAlpha(), 0, this);
    }

    @Override
    public boolean isControlBarVisible() {
        // The comparison is exact, so a bar in the middle of a fade counts as not visible.
        return (controlBar.getAlpha() == 1);
    }
}

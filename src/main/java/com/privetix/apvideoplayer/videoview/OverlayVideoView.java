package com.privetix.apvideoplayer.videoview;

import android.widget.LinearLayout;

import com.privetix.apvideoplayer.layout.AlphaAnimator;
import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;

/**
 * Controls are shown and hidden by fading rootLayout's alpha.
 */
public class OverlayVideoView extends VideoView {
    public OverlayVideoView(LinearLayout controlLayout, SubtitleDisplay containerLayout) {
        super(controlLayout, containerLayout);
    }

    @Override
    protected void onTapControls() {
        onPlaybackChanged();
        this.getHandler().postDelayed(progressRunnable, 3000);
    }

    @Override
    protected void onPlaybackChanged() {
        // Stops any running fade and any pending progressRunnable before forcing full opacity.
        onLoadingStarted();
        rootLayout.setAlpha(1);
    }

    @Override
    protected void onLoadingStarted() {
        if (animator != null && animator.isRunning()) animator.end();
        this.getHandler().removeCallbacks(progressRunnable);
    }

    @Override
    protected void onPlayStateChanged() {
        // Fades from the current alpha to 0 over 50 ms, with this view as the callback.
        animator = AlphaAnimator.fadeAlphaWithCallback(rootLayout, 50, rootLayout.getAlpha(), 0, this);
    }

    @Override
    public boolean isReadyToPlay() {
        // True only at exactly full opacity, not partway through a fade.
        return (rootLayout.getAlpha() == 1);
    }
}

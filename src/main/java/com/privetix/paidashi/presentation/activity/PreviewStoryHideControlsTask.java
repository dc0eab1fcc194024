/*
 * Hides the story preview's playback controls; 8 is View.GONE, so the top bar, play button,
 * progress layout and time views also leave the layout.
 */
package com.privetix.paidashi.presentation.activity;

class PreviewStoryHideControlsTask implements java.lang.Runnable {
    final com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity;

    PreviewStoryHideControlsTask(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.topBar.setVisibility(8);
        this.activity.togglePlayButton.setVisibility(8);
        // Resource id 0 clears the play button's image.
        this.activity.togglePlayButton.setImageResource(0);
        this.activity.progressBarLayout.setVisibility(8);
        this.activity.headTimeView.setVisibility(8);
        this.activity.durationView.setVisibility(8);
    }
}

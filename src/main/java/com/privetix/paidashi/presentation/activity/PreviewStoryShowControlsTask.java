/*
 * Shows the story preview's playback controls again, reversing PreviewStoryHideControlsTask; 0 is
 * View.VISIBLE.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;

class PreviewStoryShowControlsTask implements java.lang.Runnable{
    final com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity;

    PreviewStoryShowControlsTask(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.topBar.setVisibility(0);
        this.activity.togglePlayButton.setVisibility(0);
        // The play button, whose image the hide task clears, gets the edit_story_play drawable
        // back before the progress and time views return.
        if (this.activity.isPlayingNow) {
            this.activity.togglePlayButton.setImageResource(R.drawable.edit_story_play);
        } else {
            this.activity.togglePlayButton.setImageResource(R.drawable.edit_story_play);
        }
        this.activity.progressBarLayout.setVisibility(0);
        this.activity.headTimeView.setVisibility(0);
        this.activity.durationView.setVisibility(0);
    }
}

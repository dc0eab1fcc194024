package com.privetix.paidashi.presentation.activity;

/**
 * Click listener that toggles story playback through togglePlay; the clicked view is unused.
 */
class PreviewStoryControlClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity;

    PreviewStoryControlClick(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        this.activity.togglePlay();
    }
}

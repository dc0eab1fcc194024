package com.privetix.paidashi.presentation.activity;

/**
 * Click listener that calls exitStory on the story activity; the clicked view is unused.
 */
class PreviewStoryBackClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity;

    PreviewStoryBackClick(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        this.activity.exitStory();
    }
}

/*
 * Click listener for the story preview whose tap calls the activity's onStoryLoaded; the clicked
 * view is ignored.
 */
package com.privetix.paidashi.presentation.activity;

class PreviewStoryPlayClick implements android.view.View.OnClickListener {
    final com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity;

    PreviewStoryPlayClick(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        this.activity.onStoryLoaded();
    }
}

/*
 * Re-enables editing on the story editor. Only when the story has at least one media clip does it
 * redraw the timeline track items and refresh the current-time rotation.
 */
package com.privetix.paidashi.presentation.activity;

class StoryRefreshTask implements Runnable {

    final EditStoryV3Activity activity;

    StoryRefreshTask(final EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Editing is re-enabled even for a story with no clips; only the redraw is skipped.
        activity.setEditEnabled(true);
        boolean hasData =
                activity.story.getStoryData().getMediaClipCount() > 0;
        if (hasData) {
            activity.timeSlider.invalidateTrackItems();
            activity.getStory().getEditRenderObject().refreshCurrentTimeRotation(true);
        }
    }

}

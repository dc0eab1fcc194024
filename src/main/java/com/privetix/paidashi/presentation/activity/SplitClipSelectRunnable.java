package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;

/**
 * Marks the activity busy and redraws the current rotation. After 500 ms it selects the clip at
 * index + 1.
 */
class SplitClipSelectRunnable implements Runnable {
    final EditStoryV3Activity activity;
    final int index;

    SplitClipSelectRunnable(EditStoryV3Activity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.setEditEnabled(true);
        // With an empty story, only the busy flag is set.
        if (activity.story.getStoryData().getMediaClipCount() > 0) {
            activity.timeSlider.clearSelection();
            activity.getStory().getEditRenderObject().refreshCurrentTimeRotation(true);
            ThreadUtils.postOnUiDelayed(new DelayedSeekRunnable(this), 500L);
        }
    }

}

package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;

/**
 * Marks the activity busy and redraws the current rotation. After 500 ms it selects the clip at
 * index + 1.
 */
class SeekAfterRefreshRunnable implements Runnable {
    final EditStoryV3Activity activity;
    final int index;

    SeekAfterRefreshRunnable(EditStoryV3Activity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.setBusy(true);
        // With an empty story, only the busy flag is set.
        if (activity.storyEditor.getStoryData().getMediaClipCount() > 0) {
            activity.timeline.clearSelection();
            activity.getStoryHolder().getEditRenderObject().refreshCurrentTimeRotation(true);
            ThreadUtils.postOnUiDelayed(new DelayedSeekRunnable(this), 500L);
        }
    }

}

package com.privetix.paidashi.presentation.activity;

import android.util.Log;

/**
 * Refreshes the story and then selects a clip near index. An empty story resets the time to 0
 * instead.
 */
class RestoreTimeRunnable implements Runnable {
    final EditStoryV3Activity activity;
    final int index;

    RestoreTimeRunnable(EditStoryV3Activity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.setBusy(true);
        activity.refreshStory();
        final int mediaClipCount = activity.storyEditor.getStoryData().getMediaClipCount();
        if (mediaClipCount > 0) {
            activity.timeline.clearSelection();
            activity.getStoryHolder().getEditRenderObject().refreshCurrentTimeRotation(true);

            // An index past the end selects the previous clip. For example, count 2 with index 2
            // selects 1.
            if (mediaClipCount > index) {
                activity.timeline.selectIndex(index);
            } else {
                activity.timeline.selectIndex(index - 1);
            }
            activity.updateTimeline();
        } else {
            Log.d("设置OldTime", "当前素材数为0");
            activity.storyEditor.getEditRenderObject().setCurrentTime(0);
        }
    }

}

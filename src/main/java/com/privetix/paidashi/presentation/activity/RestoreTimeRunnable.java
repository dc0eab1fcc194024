/*
 * Runs after a clip change to turn editing back on and restore the timeline selection near the
 * given clip index.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;

class RestoreTimeRunnable implements Runnable {
    final EditStoryV3Activity activity;
    final int index;

    RestoreTimeRunnable(EditStoryV3Activity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.setEditEnabled(true);
        activity.logClipState();
        final int mediaClipCount = activity.story.getStoryData().getMediaClipCount();
        if (mediaClipCount > 0) {
            activity.timeSlider.clearSelection();
            activity.getStory().getEditRenderObject().refreshCurrentTimeRotation(true);

            // Falls back to the previous clip when index is past the end. With 3 clips and index
            // 3, clip 2, the last one, is selected.
            if (mediaClipCount > index) {
                activity.timeSlider.selectMediaItem(index);
            } else {
                activity.timeSlider.selectMediaItem(index - 1);
            }
            activity.timeSlider.invalidateTrackItems();
        } else {
            Log.d("设置OldTime", "当前素材数为0");
            // With no clips left, the render object's time is reset to 0 in place of any
            // selection.
            activity.story.getEditRenderObject().setCurrentTime(0);
        }
    }

}

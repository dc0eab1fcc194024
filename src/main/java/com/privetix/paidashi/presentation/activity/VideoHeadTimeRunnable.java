/*
 * Applies head-time events from the render engine to the video edit screen: the seek position, the
 * seek bar, the time label, and the play position while playing.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;

class VideoHeadTimeRunnable implements Runnable {

    final EditVideoActivity activity;
    final MediaRenderObject.Event event;

    VideoHeadTimeRunnable(EditVideoActivity activity, MediaRenderObject.Event event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (event.getType().equals("MediaRenderObject_status_changed")) {
            // status changes are ignored
        } else if (event.getType().equals("MediaRenderObject_headTimeChange")) {
            activity.seekPosition = event.mTime;

            // The bar is not moved while the user drags it, so the drag is not overridden; the
            // label still updates.
            if (!activity.isTouchingSeekBar) {
                activity.seekbarHeadTime.setProgress(activity.seekPosition);
            }
            activity.tvHeadTime.setText(TimeFormatter.format(activity.seekPosition));
            if (activity.story.getEditRenderObject().isPlaying()){
                // Small moves are ignored. With playPosition 980, a seek of 1000 differs by 20 and
                // is kept, while 1100 differs by 120 and replaces it.
                if (Math.abs(activity.seekPosition-activity.playPosition)>50){
                    activity.playPosition = activity.seekPosition;
                }else if (activity.playPosition==0){
                    activity.playPosition = activity.seekPosition;
                }

            }


        }
    }
}

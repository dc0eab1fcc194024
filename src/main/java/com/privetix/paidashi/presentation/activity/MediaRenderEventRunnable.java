/*
 * Applies one render-engine event to the story editing screen; the event type string picks the
 * branch. A head-time change moves the slider and time label and posts a timeline event.
 * Completion pauses playback. Loading closes the wait popup and restores a saved position. An
 * error closes the screen.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;

class MediaRenderEventRunnable implements Runnable {
    final MediaRenderObject.Event event;
    final EditStoryV3Activity activity;

    MediaRenderEventRunnable(final EditStoryV3Activity activity, final MediaRenderObject.Event event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (event.getType().equals("MediaRenderObject_status_changed")) {
            // status changes are ignored
        } else if (event.getType().equals("MediaRenderObject_headTimeChange")) {
            final int v = event.mTime;

            // While paused, the slider is left where it is, but the label below still follows the
            // head time.
            if (activity.story.isPlaying()) {
                activity.timeSlider.setCurrentTime(v);
            }

            activity.currentTimeLabel.setText(TimeFormatter.format(v));

            // Posted on each head-time change so that other timeline listeners can refresh.
            MvcEventBus.post(new TimelineEvent("Timeline_Time_Change", null, null));

        } else if (event.getType().equals("MediaRenderObject_complete")) {
            activity.pausePlayback();
            activity.timeSlider.setCurrentTime(event.mTime);
        } else if (event.getType().equals("MediaRenderObject_LoadedEvent")) {
            // The wait popup that media_ready opened is closed once loading finishes. It is then
            // cleared so a later load does not close it again.
            if (activity.popupDialog != null) {
                activity.popupDialog.dismiss();
                activity.popupDialog = null;
            }
            // A savedPosition of 0 or less means there is nothing to restore.
            Log.d("EditStoryV3Activity","恢复原来release的底层----"+activity.savedPosition);
            if(activity.savedPosition>0){
                activity.story.seek(activity.savedPosition,true);
                activity.getTimeSlider().setCurrentTime(activity.savedPosition);
                Log.d("EditStoryV3Activity","seek  mOldCurrentTime ----"+activity.savedPosition);
                // Reset after use so that a later load event does not seek back to the same spot
                // again.
                activity.savedPosition = 0;
            }
        }else if(event.getType().equals("MediaRenderObject_ErrorEvent")){
            ToastUtil.showSuperToastAlt(activity.getPackageContext(),"作品编辑出现异常");
            // The screen is closed after the toast, so any error event ends editing.
            activity.finish();
        }
    }

}

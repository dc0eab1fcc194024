/*
 * Timer task that follows playback while the slider shows the sound presenter's track type. While
 * playing, it stretches the new recorded item to the playhead. Once the playhead reaches the
 * position noted before recording, it instead posts SyncTimeTask to the UI thread. With no new
 * item it does nothing. When playback has stopped, it posts SyncTimeDelayTask to the UI thread.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.util.Log;

import com.privetix.framework.support.ThreadUtils;

import java.util.TimerTask;

class PlaybackProgressTask extends TimerTask {

    final SoundEditPresenter presenter;

    PlaybackProgressTask(SoundEditPresenter soundEditPresenter) {
        this.presenter = soundEditPresenter;
    }

    @Override
    public void run() {
        if (this.presenter.getTrackType().equals(this.presenter.getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (this.presenter.story.getEditRenderObject().isPlaying()) {
                if (this.presenter.newTrackItem != null) {
                    int currentTime = this.presenter.story.getEditRenderObject().getCurrentTime();
                    Log.e("soundPm", currentTime + "====" + this.presenter.positionBeforeRecord);
                    // A positionBeforeRecord of 0 disables this stop, so the item keeps growing
                    // until playback ends.
                    if (currentTime >= this.presenter.positionBeforeRecord && this.presenter.positionBeforeRecord != 0) {
                        ThreadUtils.runOnUiThread(new SyncTimeTask(this));
                        return;
                    }
                    // Width is the playhead's pixel minus the item's left pixel: left 100 and a
                    // playhead at pixel 340 give width 240. The right value becomes the current
                    // time before the slider redraws.
                    int timeToX = this.presenter.getEditorActivity().getTimeSlider().getPixelFromTime(currentTime);
                    if (this.presenter.newTrackItem != null) {
                        this.presenter.newTrackItem.width = timeToX - this.presenter.newTrackItem.left;
                        this.presenter.newTrackItem.rightValue = currentTime;
                        if (this.presenter.getEditorActivity().getTimeSlider() != null) {
                            this.presenter.getEditorActivity().getTimeSlider().invalidateTrackItems();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            ThreadUtils.runOnUiThread(new SyncTimeDelayTask(this));
        }
    }
}

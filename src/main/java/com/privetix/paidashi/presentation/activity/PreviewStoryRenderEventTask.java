/*
 * Applies one render event from the story engine to the preview screen, as a Runnable built per
 * event. Time and completion events move the seek target, the bar and the time label, and a loaded
 * event sets up the player UI.
 */
package com.privetix.paidashi.presentation.activity;

class PreviewStoryRenderEventTask implements java.lang.Runnable{
    final com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity;
    final com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject.Event event;

    PreviewStoryRenderEventTask(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity, com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject.Event event)    {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run()
    {
        // Status change events, and any type not matched below, leave the screen unchanged.
        if (!this.event.getType().equals("MediaRenderObject_status_changed")) {
            // The completion event carries the story's length, so the bar and time show the end.
            if (this.event.getType().equals("MediaRenderObject_headTimeChange")
                    || this.event.getType().equals("MediaRenderObject_complete")) {
                this.activity.seekTarget = this.event.mTime;
                // landscapeBackup is true while PreviewStorySeekListener tracks a drag, so the bar
                // is not moved under the user's finger; the time label still updates.
                if (!this.activity.landscapeBackup) {
                    this.activity.headTimeSeekBar.setProgress(this.activity.seekTarget);
                }
                this.activity.headTimeView.setText(com.privetix.framework.utils.TimeFormatter.format(this.activity.seekTarget));
                // At the end playback has stopped, so the next tap plays from the start.
                if (this.event.getType().equals("MediaRenderObject_complete")) {
                    this.activity.isPlayingNow = false;
                }
            } else if (this.event.getType().equals("MediaRenderObject_LoadedEvent")) {
                // The activity is unregistered from loaded events before initPlayerUi, so this
                // branch handles the first loaded event it receives.
                this.activity.story.getEditRenderObject().removeEventListener("MediaRenderObject_LoadedEvent", this.activity);
                this.activity.initPlayerUi();
            }
        }
    }
}

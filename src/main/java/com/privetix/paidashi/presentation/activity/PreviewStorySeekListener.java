/*
 * Lets the user scrub the story with a seek bar. A drag suspends render-driven bar updates through
 * landscapeBackup, and the release seeks once.
 */
package com.privetix.paidashi.presentation.activity;

class  PreviewStorySeekListener implements android.widget.SeekBar.OnSeekBarChangeListener{
    final com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity;

    PreviewStorySeekListener(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar)
    {
        this.activity.landscapeBackup = true;
    }

    /**
     * Progress changes during a drag are ignored; the story seeks only when tracking stops.
     */
    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser)
    {
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar)
    {
        int progress = seekBar.getProgress();
        this.activity.story.seek(progress);
        this.activity.landscapeBackup = false;
        // Hiding the controls is scheduled only while playing; when paused, no hide is scheduled.
        if (this.activity.isPlayingNow) {
            this.activity.scheduleHideControls();
        }
    }
}

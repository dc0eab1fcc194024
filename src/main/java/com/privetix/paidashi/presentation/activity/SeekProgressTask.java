/*
 * Runnable that sets the camera activity's zoom seek bar to a progress value captured when the
 * task was built, reaching the activity through the recorder listener.
 */
package com.privetix.paidashi.presentation.activity;

class SeekProgressTask implements  java.lang.Runnable{
    final com.privetix.paidashi.presentation.activity.CameraRecorderListener owner;
    final int progress;

    SeekProgressTask(com.privetix.paidashi.presentation.activity.CameraRecorderListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run()
    {
        this.owner.activity.zoomSeekBar.setProgress(this.progress);
    }
}

/*
 * Timer task that, while the CustomCameraRecorder is not paused, writes the milliseconds since
 * startTime, less recordedMillis, into elapsedSeconds. It passes the same value to
 * notifyMaxDuration.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import java.util.TimerTask;

/**
 * 已完成时间
 */
class ElapsedTimeTask extends TimerTask {

    final CustomCameraRecorder recorder;

    ElapsedTimeTask(CustomCameraRecorder customCameraRecorder) {
        this.recorder = customCameraRecorder;
    }

    public void run() {
        long now = System.currentTimeMillis();
        if (!recorder.isPaused()) {
            int elapsed = (int) (now - recorder.startTime - recorder.recordedMillis);
            recorder.elapsedSeconds = elapsed;
            recorder.notifyMaxDuration((long) elapsed);
        }
    }
}

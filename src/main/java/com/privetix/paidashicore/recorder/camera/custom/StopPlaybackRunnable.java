/*
 * Runnable that stops playback on the shared Director when it runs.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import com.privetix.meditor.Director;

class StopPlaybackRunnable implements Runnable {

    final CustomCameraRecorder       recorder;

    StopPlaybackRunnable(CustomCameraRecorder cameraRecorder) {
        recorder = cameraRecorder;
    }

    public void run() {
        Director.shareDirector().stop();
    }
}

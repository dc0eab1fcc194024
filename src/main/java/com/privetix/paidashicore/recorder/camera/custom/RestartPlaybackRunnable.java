/*
 * Rewinds the shared Director to position 0 and starts it again, so playback restarts from the
 * beginning.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import com.privetix.meditor.Director;

class RestartPlaybackRunnable implements Runnable {

    final CustomCameraRecorder       recorder;

    RestartPlaybackRunnable(CustomCameraRecorder cameraRecorder) {
        recorder = cameraRecorder;
    }

    public void run() {
        Director.shareDirector().seek(0);
        Director.shareDirector().start();
    }
}

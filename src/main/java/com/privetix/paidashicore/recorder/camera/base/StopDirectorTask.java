/*
 * Runnable queued by BaseRecorder.notifyStopped; when run, it stops the shared Director.
 */
package com.privetix.paidashicore.recorder.camera.base;

import com.privetix.meditor.Director;

class StopDirectorTask implements Runnable {
    final BaseRecorder owner;

    StopDirectorTask(BaseRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Director.shareDirector().stop();
    }
}

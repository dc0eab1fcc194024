/*
 * Timer task that adds one to the recorder's elapsedSeconds on each run and reports the new count
 * to its progress listener, on the timer's own thread.
 */
package com.privetix.paidashi.common.audio.recorder.impl;

import java.util.TimerTask;

class ElapsedTask extends TimerTask {
    final AudioRecorder recorder;

    ElapsedTask(AudioRecorder audiorecorder) {
        this.recorder = audiorecorder;
    }

    @Override
    public void run() {
        this.recorder.elapsedSeconds++;

        if (this.recorder.progressListener != null) {
            this.recorder.progressListener.onProgress(this.recorder.elapsedSeconds);
        }
    }

}

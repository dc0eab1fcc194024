/*
 * Timer task that, on each run, adds one to the owning RecorderImpl's elapsed-second count and
 * passes the new value to its tick listener if one is set.
 */
package com.privetix.paidashicore.bean.recorder.impl;

import java.util.TimerTask;

class RecorderTickTask extends TimerTask {

    final RecorderImpl recorder;

    RecorderTickTask(RecorderImpl recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        RecorderImpl rec = this.recorder;

        rec.elapsedSeconds++;
        if (rec.tickListener != null) {
            rec.tickListener.onTick(rec.elapsedSeconds);
        }
    }
}

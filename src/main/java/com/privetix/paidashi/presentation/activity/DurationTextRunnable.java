/*
 * When run, writes a formatted duration into the recorder activity's time label.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.utils.TimeFormatter;

class DurationTextRunnable implements Runnable {
    final CameraRecorderListener holder;
    final long duration;

    DurationTextRunnable(CameraRecorderListener holder, long duration) {
        this.holder = holder;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The long duration is cast to int here because the formatter takes an int.
        holder.activity.timeText.setText(TimeFormatter.format((int) duration));
    }
}

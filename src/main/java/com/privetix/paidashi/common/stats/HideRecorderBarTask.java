/*
 * Runnable that runs hardware codec detection, then posts a RecorderBarEvent asking the recorder
 * bar to hide, and logs the mode.
 */
package com.privetix.paidashi.common.stats;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;

final class HideRecorderBarTask implements Runnable {
    HideRecorderBarTask() {
    }

    @Override
    public void run() {
        // Detection runs first, on whichever thread runs this task, so the event is posted only
        // after it returns.
        MediaEnvironment.detectHardwareCodecs();
        RecorderBarEvent recordBarEvent = new RecorderBarEvent(RecorderBarMode.HIDE_RECORDER_BAR);
        MvcEventBus.post(recordBarEvent);

        Log.d("@@@@", "cancelRecorderNotification" + RecorderBarMode.HIDE_RECORDER_BAR);
    }
}

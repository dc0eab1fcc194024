/*
 * Task queued by ActivityNavigator.showRecorderBar on an async thread: it runs hardware codec
 * detection, then posts a RecorderBarEvent in SHOW_RECORDER_BAR mode to the event bus and logs it.
 */
package com.privetix.paidashi.common.stats;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;

final class ShowRecorderBarTask implements Runnable {
    @Override
    public void run() {
        MediaEnvironment.detectHardwareCodecs();
        RecorderBarEvent event = new RecorderBarEvent(RecorderBarMode.SHOW_RECORDER_BAR);
        MvcEventBus.post(event);
        Log.d("@@@@", "cancelRecorderNotification"+ RecorderBarMode.SHOW_RECORDER_BAR);
    }
}

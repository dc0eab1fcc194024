/*
 * Task queued by ActivityNavigator.startRecorderBar on an async thread: it runs hardware codec
 * detection, then posts a RecorderBarEvent in BIG mode to the event bus and logs it.
 */
package com.privetix.paidashi.common.stats;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;

final class StartBigRecorderBarTask implements Runnable {
    @Override
    public void run() {
        MediaEnvironment.detectHardwareCodecs();
        RecorderBarEvent event = new RecorderBarEvent(RecorderBarMode.BIG);
        MvcEventBus.post(event);
        Log.d("@@@@", "startRecorderBar"+ RecorderBarMode.BIG);
    }
}

/*
 * Task queued by ActivityNavigator.cancelRecorderNotification on an async thread: it runs hardware
 * codec detection first, then posts a RecorderBarEvent in CANCLE_NOTIFICATION mode to the event
 * bus and logs it.
 */
package com.privetix.paidashi.common.stats;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;

final class CancelNotificationTask implements Runnable {
    @Override
    public void run() {
        MediaEnvironment.detectHardwareCodecs();
        RecorderBarEvent event = new RecorderBarEvent(RecorderBarMode.CANCLE_NOTIFICATION);
        MvcEventBus.post(event);
        Log.d("@@@@", "cancelRecorderNotification"+ RecorderBarMode.CANCLE_NOTIFICATION);
    }
}

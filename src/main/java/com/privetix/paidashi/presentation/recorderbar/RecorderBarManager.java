/*
 * Connects the recorder bar notification to recording. It registers a NotificationEventReceiver
 * whose BarEventCallback forwards notification actions to the listener given to setListener, and
 * it posts bar events on the add-on bus to show or hide the bar or reflect the recorder's status.
 * When constructed disabled, it registers no receiver and show does nothing. status starts as IDLE
 * and is read by the shake toggle in BarEventCallback.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;
import android.content.IntentFilter;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.RecorderController.RecorderListener;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.NotificationRecorderBarEvent;
import com.privetix.protocol.paidashi.eventReceiver.NotificationEventReceiver;

public class RecorderBarManager {
    RecorderBarListener listener;

    private RecorderConfig recorder = PaidashiManager.getInstance().getRecorder();
    private NotificationEventReceiver notificationReceiver;

    Context context;
    boolean enabled = true;
    RecorderStatus status = RecorderStatus.IDLE;
    public RecorderListener recorderCallback = new RecorderStatusListener(this);

    public RecorderBarManager(Context context, boolean enable) {
        this.context = context;
        this.enabled = enable;
        // Registering in the constructor means a receiver already exists before show, so show only
        // re-registers one that was unregistered later.
        if (enable) {
            registerReceiver();
        }
    }

    public void setListener(RecorderBarListener listener) {
        this.listener = listener;
    }

    private void registerReceiver() {
        notificationReceiver = new NotificationEventReceiver();
        notificationReceiver.setNotificationEventCallBack(new BarEventCallback(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.privetix.paidashi.notification.controler");
        notificationReceiver.registerReceiver(context.getApplicationContext(), filter);
    }

    /**
     * hide unregisters the receiver but keeps the object so show can register it again, and the
     * hide event is posted even when no receiver exists.
     */
    public void hide() {
        if (notificationReceiver != null) {
            notificationReceiver.unregisterReceiver();
        }
        PrivetixBus.post(new NotificationRecorderBarEvent("hide_bar"));
    }

    public void show() {
        // A disabled manager never registers a receiver or posts a show event.
        if (!enabled) {
            return;
        }

        if (notificationReceiver == null) {
            registerReceiver();
        } else {
            // The receiver is registered again only when it reports that it is not registered,
            // which avoids registering it twice after an earlier hide.
            if (!notificationReceiver.isRegistered()) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.privetix.paidashi.notification.controler");
                notificationReceiver.registerReceiver(context, filter);
            }
        }
        PrivetixBus.post(new NotificationRecorderBarEvent("show_bar"));
    }

    /**
     * Maps a status to a bar event, where RECORDING and PAUSED carry the tick count and IDLE,
     * STOPED and CANCEL do not, so PAUSED with a tick count of 12 posts "show_bar_paused" carrying
     * 12.
     */
    final void postStatusEvent(int tickCount, RecorderStatus status) {
        NotificationRecorderBarEvent event = null;
        switch (status) {
            case IDLE:
                event = new NotificationRecorderBarEvent("show_bar_idle");
                break;
            case RECORDING:
                event = new NotificationRecorderBarEvent("show_bar_recording", tickCount);
                break;
            case PAUSED:
                event = new NotificationRecorderBarEvent("show_bar_paused", tickCount);
                break;
            case STOPED:
                event = new NotificationRecorderBarEvent("show_bar_stoped");
                break;
            case CANCEL:
                event = new NotificationRecorderBarEvent("show_bar_cancel");
                break;
        }

        // A status with no case leaves event null, and nothing is posted.
        if (event != null) {
            PrivetixBus.post(event);
        }
    }
}

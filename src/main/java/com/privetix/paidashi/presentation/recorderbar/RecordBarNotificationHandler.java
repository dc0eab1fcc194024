/*
 * Connects the recorder notification bar to the recorder in both directions. Button broadcasts
 * arrive at a NotificationEventReceiver and become calls on the IRecordActionHandler, or PIP
 * events on the internal Bus. Recorder status and time updates come in through
 * screenRecorderCallBack and go out as NotificationRecorderBarEvent posts on PrivetixBus.
 * showNotify and cancelNotify register and unregister the receiver around the bar's visibility.
 * The action handler must be set before any broadcast arrives.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.Bus;
import com.privetix.paidashi.common.stats.StatusBarHelper;
import com.privetix.paidashicore.recorder.ScreenRecorder;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.NotificationRecorderBarEvent;
import com.privetix.protocol.paidashi.eventReceiver.NotificationEventReceiver;

public class RecordBarNotificationHandler {
    private Context context;
    private IRecordActionHandler mRecordActionHandler;
    private NotificationEventReceiver mNotificationEventReceiver;
    /**
     * Last status reported by onStatusChange, kept so that onTimeChange can choose which bar event
     * carries the new time.
     */
    private RecorderStatus currentStatus = RecorderStatus.IDLE;
    /**
     * When false, no receiver is created, and showNotify and the recorder callbacks post nothing;
     * cancelNotify still posts hide_bar.
     */
    private boolean useNotificationController = true;

    public RecordBarNotificationHandler(Context context, boolean useNotificationController) {
        this.context = context;
        this.useNotificationController = useNotificationController;
        if (useNotificationController) {
            initNotification();
        }
    }

    /**
     * The receiver callbacks call this handler with no null check, so set it before the
     * notification can deliver a broadcast.
     */
    public void setRecordActionHandler(IRecordActionHandler mRecordActionHandler) {
        this.mRecordActionHandler = mRecordActionHandler;
    }


    /**
     * Creates the receiver, maps each notification action to a handler method or a PIP event, and
     * registers it for the controller action.
     */
    private void initNotification() {
        mNotificationEventReceiver = new NotificationEventReceiver();

        mNotificationEventReceiver.setNotificationEventCallBack(new NotificationEventReceiver.INotificationEventCallBack() {
            @Override
            public void onStartRecord() {
                // Start and capture first ask the status bar to collapse, then run the action 500
                // ms later on a Handler bound to the calling thread's Looper.
                StatusBarHelper.collapseStatusBar(context);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecordActionHandler.toStart();
                    }
                }, 500);
            }

            @Override
            public void onStopRecord() {
                // Stop, pause and resume are forwarded at once, without collapsing the status bar.
                mRecordActionHandler.toStop();
            }

            @Override
            public void onPauseRecord() {
                mRecordActionHandler.toPause();
            }

            @Override
            public void onResumeRecord() {
                mRecordActionHandler.toResume();
            }

            @Override
            public void onCapture() {
                StatusBarHelper.collapseStatusBar(context);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecordActionHandler.toCapture();
                    }
                }, 500);
            }

            @Override
            public void onNavigateToWork() {
                StatusBarHelper.collapseStatusBar(context);
                mRecordActionHandler.navToWork();
            }

            @Override
            public void showPIP() {
                // PIP show and hide bypass the action handler and go to listeners of the internal
                // Bus.
                Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_PIP));
            }

            @Override
            public void hidePIP() {
                Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.privetix.paidashi.notification.controler");
        // Registered on the application context, so the registration does not depend on the
        // lifetime of the context that was passed in.
        mNotificationEventReceiver.registerReceiver(context.getApplicationContext(), intentFilter);

    }

    /**
     * Stops button broadcasts from reaching the handler and tells the bar to hide; the receiver
     * object is kept so showNotify can register it again.
     */
    public void cancelNotify() {
        if (mNotificationEventReceiver != null) {
            mNotificationEventReceiver.unregisterReceiver();
        }
        PrivetixBus.post(new NotificationRecorderBarEvent("hide_bar"));
    }

    /**
     * Creates the receiver if there is none, or re-registers it if cancelNotify unregistered it,
     * then asks the bar to show.
     */
    public void showNotify() {
        if (useNotificationController) {
            if (mNotificationEventReceiver == null) {
                initNotification();
            } else {
                if (!mNotificationEventReceiver.isRegistered()) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.privetix.paidashi.notification.controler");
                    mNotificationEventReceiver.registerReceiver(context, intentFilter);
                }
            }
            PrivetixBus.post(new NotificationRecorderBarEvent("show_bar"));
        }
    }


    /**
     * Recorder callback that drives the bar; save results are not handled here.
     */
    public ScreenRecorder.ScreenRecorderCallBack screenRecorderCallBack = new ScreenRecorder.ScreenRecorderCallBack() {
        @Override
        public void onStatusChange(int status, RecorderStatus recorderstatus, int type) {

            if (useNotificationController) {
                // For example, onStatusChange with PAUSED followed by onTimeChange(12, …) posts
                // show_bar_paused carrying 12, because the tick reuses the cached status.
                currentStatus = recorderstatus;

                postBarStatusEvent(status, currentStatus);
            }

        }

        @Override
        public void onTimeChange(int time, int t) {
            if (useNotificationController) {
                postBarStatusEvent(time, currentStatus);
            }
        }

        @Override
        public void onVideoSaveSuccess(String s, String s2, int t, int time) {

        }

        @Override
        public void onVideoSaveFail(int t) {

        }
    };

    /**
     * Turns a status into a bar event name; only RECORDING and PAUSED carry the time value.
     */
    private void postBarStatusEvent(int time, RecorderStatus status) {
        NotificationRecorderBarEvent notificationRecorderBarEvent = null;

        switch (status) {
            case IDLE:
                notificationRecorderBarEvent = new NotificationRecorderBarEvent("show_bar_idle");
                break;
            case RECORDING:
                notificationRecorderBarEvent = new NotificationRecorderBarEvent("show_bar_recording", time);
                break;
            case PAUSED:
                notificationRecorderBarEvent = new NotificationRecorderBarEvent("show_bar_paused", time);
                break;
            case STOPED:
                notificationRecorderBarEvent = new NotificationRecorderBarEvent("show_bar_stoped");
                break;
            case CANCEL:
                notificationRecorderBarEvent = new NotificationRecorderBarEvent("show_bar_cancel");
                break;
            // Any other enum value leaves the event null, so nothing is posted.
            default:
                break;
        }

        if (notificationRecorderBarEvent != null) {
            PrivetixBus.post(notificationRecorderBarEvent);
        }
    }
}

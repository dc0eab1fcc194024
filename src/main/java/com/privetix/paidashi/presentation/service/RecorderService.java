/*
 * Hosts the recorder bar. On creation it starts a RecorderBarController and registers itself on
 * MvcEventBus, then turns boolean extras on each start intent into RecorderBarEventInternal posts.
 * An AppEvent of type "AppEvent_exit" hides the bar, leaves the foreground state and stops the
 * service. onDestroy tears down the controller. Clients in the same process bind to reach the
 * service instance through LocalBinder.
 */
package com.privetix.paidashi.presentation.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AppEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;

public class RecorderService extends InjectingService {
    private RecorderBarController recorderBar;
    private int startLabelRes = R.string.recorder_bar_start;

    private final IBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        recorderBar = RecorderBarController.runLifecycle();
        MvcEventBus.register(this);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("@@@@", "RecorderService ++++++++++++++++++onStartCommand");
        // Extras are checked in this order, and only the first one that is true is posted. An
        // intent with none of them posts nothing.
        if (intent.getBooleanExtra("showRecorderBarBig", false)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        } else if (intent.getBooleanExtra("showRecorderBarSmall", false)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
        } else if (intent.getBooleanExtra("hideRecorderBar", false)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
        } else if (intent.getBooleanExtra("cancelRecorderNotification", false)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.CANCEL_NOTIFICATION));
        }else if (intent.getBooleanExtra("showRecorderBar", false)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_RECORDER_BAR));
        }else if (intent.getBooleanExtra("hideRecorderBarSwitch", false)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_RECORDER_BAR));
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // redeliver these commands.
        return START_NOT_STICKY;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        recorderBar.destroy();
        MvcEventBus.unregister(this);
    }

    public void onEventMainThread(AppEvent event) {
        if ("AppEvent_exit".equals(event.getType())) {
            MvcEventBus.unregister(this);
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            // Passing true also removes the foreground notification.
            stopForeground(true);
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Hands back the service object itself, so binding this way works only for callers in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public RecorderService getService() {
            return RecorderService.this;
        }
    }

}

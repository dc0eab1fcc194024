/*
 * Turns recorder-bar notification actions from the broadcast receiver into calls on the owning
 * RecorderBarManager's listener or into internal MVC events. Most actions first collapse the
 * status bar. Start and capture are deferred by 500 ms through StartRecordingTask and
 * DelayedRetryTask, while stop, pause, resume and cancel go straight to the listener. The shake
 * toggle reads the manager's status field to choose between starting and stopping.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.os.Handler;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.common.stats.StatusBarHelper;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.eventReceiver.NotificationEventReceiver;

class BarEventCallback implements NotificationEventReceiver.INotificationEventCallBack {
    final RecorderBarManager manager;

    BarEventCallback(RecorderBarManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStartRecord() {
        StatusBarHelper.collapseStatusBar(manager.context);
        // Start and capture run 500 ms later on a Handler tied to the calling thread's Looper.
        new Handler().postDelayed(new StartRecordingTask(this), 500);
    }

    @Override
    public void onStopRecord() {
        // manager.listener comes from setListener, so it must be set before any notification
        // action arrives.
        manager.listener.stopRecording();
    }

    @Override
    public void showPIP() {
        StatusBarHelper.collapseStatusBar(manager.context);
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_PIP));
    }

    @Override
    public void onCapture() {
        StatusBarHelper.collapseStatusBar(manager.context);
        // Capture reaches the listener's retryStart through DelayedRetryTask, after the same 500
        // ms delay that start uses.
        new Handler().postDelayed(new DelayedRetryTask(this), 500);
    }

    @Override
    public void onResumeRecord() {
        manager.listener.resumeRecording();
    }

    @Override
    public void onPauseRecord() {
        manager.listener.pauseRecording();
    }

    @Override
    public void onNavigateToWork() {
        StatusBarHelper.collapseStatusBar(manager.context);
        // Leaving for the work screen calls cancelRecording, not stopRecording.
        manager.listener.cancelRecording();
    }

    @Override
    public void hidePIP() {
        StatusBarHelper.collapseStatusBar(manager.context);
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
    }

    @Override
    public void onShakeToggle() {
        // The shake is acted on only when the shake setting equals 1, and any other value ignores
        // it.
        if (SettingsStore.getInstance().getShakeSetting() == 1) {
            // Any status other than RECORDING or PAUSED, such as IDLE, STOPED or CANCEL, starts a
            // recording, and RECORDING or PAUSED stops it, each after a statistics event is
            // posted.
            if (!manager.status.equals(RecorderStatus.RECORDING) && !manager.status.equals(RecorderStatus.PAUSED)) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "start_shake_record"));
                manager.listener.startRecording();
            } else {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "stop_shake_record"));
                manager.listener.stopRecording();
            }
        }
    }
}

/*
 * Shows a recorder status on a RecorderBarView by switching the visibility of its resume, start,
 * stop, pause, capture and timer views, then refreshing the timer text and requesting layout of
 * the current panel. The view and the status are fixed at construction. Because it changes views
 * directly, it is meant to be posted to the thread that owns them.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashicore.recorder.application.command.CaptureSupportChecker;
import com.privetix.protocol.paidashi.data.RecorderStatus;

class RecorderBarStatusRunnable implements Runnable {
    final RecorderBarView view;
    final RecorderStatus status;

    RecorderBarStatusRunnable(RecorderBarView view, RecorderStatus status) {
        this.view = view;
        this.status = status;
    }

    @Override
    public void run() {
        switch (status) {
            case PAUSED:
                view.resumeBtn.setVisibility(View.VISIBLE);
                view.startBtn.setVisibility(View.GONE);
                view.stopBtn.setVisibility(View.VISIBLE);
                view.pauseBtn.setVisibility(View.GONE);
                view.timeWatch.setVisibility(View.VISIBLE);
                break;
            case RECORDING:
                view.resumeBtn.setVisibility(View.GONE);
                view.startBtn.setVisibility(View.GONE);
                view.timeWatch.setVisibility(View.VISIBLE);
                view.stopBtn.setVisibility(View.VISIBLE);
                view.pauseBtn.setVisibility(View.VISIBLE);
                // While recording, the capture button is hidden only when screen capture is
                // unsupported; otherwise its visibility stays as it was.
                if (!CaptureSupportChecker.isScreenCaptureSupported(
                        view.getContext().getApplicationContext())) {
                    view.captureBtn.setVisibility(View.GONE);
                }
                break;
            // Cancelled, stopped and idle all look the same: the start and capture buttons are shown.
            case CANCEL:
            case STOPED:
            case IDLE:
                view.resumeBtn.setVisibility(View.GONE);
                view.startBtn.setVisibility(View.VISIBLE);
                view.stopBtn.setVisibility(View.GONE);
                view.pauseBtn.setVisibility(View.GONE);
                view.timeWatch.setVisibility(View.GONE);
                view.captureBtn.setVisibility(View.VISIBLE);

                break;
            // Other statuses only hide the timer and leave every button as it was.
            default:
                view.timeWatch.setVisibility(View.GONE);
                break;
        }
        // The text is refreshed from tickCount for every status, including the ones where the
        // timer is hidden.
        String time = TimeFormatter.format(view.tickCount);
        view.timeWatch.setText(time);
        view.currentPanel.requestLayout();
    }
}

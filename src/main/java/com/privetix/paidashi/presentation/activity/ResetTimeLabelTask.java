package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.utils.TimeFormatter;

/**
 * Resets the recording time label to zero and shows the recording controls when a recording
 * starts.
 */
class ResetTimeLabelTask implements Runnable {
    final CameraRecorderListener listener;

    ResetTimeLabelTask(CameraRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.timeText.setText(TimeFormatter.format(0));
        listener.activity.showRecordingUi();
    }
}

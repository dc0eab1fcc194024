package com.privetix.paidashi.presentation.recorderbar;

/**
 * Deferred start posted by BarEventCallback.onStartRecord; it calls the manager's listener.
 */
class StartRecordingTask implements Runnable {
    final BarEventCallback callback;

    StartRecordingTask(BarEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.listener.startRecording();
    }
}

/*
 * Runnable that sets the recorder bar view's recording flag back to false.
 */
package com.privetix.paidashi.presentation.recorderbar;

class ResetFlagTask implements Runnable {
    final RecorderBarView view;

    ResetFlagTask(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.recording = false;
    }
}

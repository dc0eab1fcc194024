/*
 * Re-enables photo capture on the bar. retryStart posts it 5000 ms after clearing captureEnabled,
 * which gives a five-second capture cooldown.
 */
package com.privetix.paidashi.presentation.recorderbar;

class CaptureCooldownTask implements Runnable {
    final RecorderBarView bar;

    CaptureCooldownTask(RecorderBarView bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        if (!this.bar.captureEnabled) {
            this.bar.captureEnabled = true;
        }

    }
}

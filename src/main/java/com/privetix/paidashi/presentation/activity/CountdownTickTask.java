/*
 * UI-thread task that shows how many seconds remain before another verification code can be
 * requested, formatting remainingSeconds into get_verify_later.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;

class CountdownTickTask implements Runnable {
    final PhoneBindingCountdownTimer countdown;
    /**
     * Fixed when PhoneBindingCountdownTimer.onTick builds the task, so each tick posts its own
     * value.
     */
    final int remainingSeconds;

    CountdownTickTask(PhoneBindingCountdownTimer timer, int seconds) {
        this.countdown = timer;
        this.remainingSeconds = seconds;
    }

    @Override
    public void run() {
        if (this.countdown.owner.getCodeText != null) {
            this.countdown.owner.getCodeText.setText(this.countdown.owner.context.getResources().getString(
                    R.string.get_verify_later, Integer.valueOf(this.remainingSeconds)));
        }
    }
}

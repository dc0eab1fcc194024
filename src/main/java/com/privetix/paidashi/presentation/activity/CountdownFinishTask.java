/*
 * UI-thread task run when the phone-binding countdown ends, restoring the get-code text's color
 * and label and re-enabling it.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;

class CountdownFinishTask implements Runnable {
    final PhoneBindingCountdownTimer countdown;

    CountdownFinishTask(PhoneBindingCountdownTimer timer) {
        this.countdown = timer;
    }

    @Override
    public void run() {
        if (this.countdown.owner.getCodeText != null) {
            this.countdown.owner.getCodeText.setTextColor(this.countdown.owner.getResources().getColor(R.color.version_3_color));
            this.countdown.owner.getCodeText.setText(R.string.get_verify_code);
            this.countdown.owner.getCodeText.setEnabled(true);
            // The timer reference is dropped only when getCodeText is non-null; otherwise the
            // activity keeps the finished timer.
            this.countdown.owner.countDownTimer = null;
        }
    }
}

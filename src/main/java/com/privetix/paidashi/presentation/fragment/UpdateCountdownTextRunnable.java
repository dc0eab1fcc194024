/*
 * Sets the fragment's send-code button text to get_verify_later formatted with the given seconds,
 * doing nothing when the button is null; VerifyCountdownListener posts one to the UI thread on
 * each tick.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.R;

class UpdateCountdownTextRunnable implements Runnable {
  final VerifyCountdownListener countdownListener;
  final int remainingSeconds;

  UpdateCountdownTextRunnable(VerifyCountdownListener countdownListener, int remainingSeconds) {
    this.countdownListener = countdownListener;
    this.remainingSeconds = remainingSeconds;
  }

  @Override
  public void run() {
    if (this.countdownListener.fragment.sendCodeButton != null) {
      this.countdownListener.fragment.sendCodeButton.setText(this.countdownListener.fragment.context.getResources().getString(R.string.get_verify_later, Integer.valueOf(this.remainingSeconds)));
    }
  }
}

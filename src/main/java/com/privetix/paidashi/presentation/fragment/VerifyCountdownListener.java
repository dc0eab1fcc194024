/*
 * Drives the verification-code countdown of PhoneRegisterFragment as a TaskScheduler task: each
 * tick posts the remaining count to the UI thread, and on finish restores the send-code button's
 * colour, text and enabled state and clears fragment.countdownTask.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.TaskScheduler;
import com.privetix.paidashi.R;

class VerifyCountdownListener extends TaskScheduler.ScheduledTask {
  final PhoneRegisterFragment fragment;

  VerifyCountdownListener(PhoneRegisterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTick() {
    // Example: repeatCount 60 with runCount 15 shows 45.
    int remainingSeconds = this.repeatCount - this.runCount;
    ThreadUtils.runOnUiThread(new UpdateCountdownTextRunnable(this, remainingSeconds));
  }

  @Override
  public void onFinished() {
    // If the fragment is detached or the button is null, countdownTask is left set.
    if (this.fragment.sendCodeButton != null && this.fragment.isAdded()) {
      this.fragment.sendCodeButton.setTextColor(this.fragment.getResources().getColor(R.color.version_3_color));
      this.fragment.sendCodeButton.setText(R.string.get_verify_code);
      this.fragment.sendCodeButton.setEnabled(true);
      this.fragment.countdownTask = null;
    }
  }
}

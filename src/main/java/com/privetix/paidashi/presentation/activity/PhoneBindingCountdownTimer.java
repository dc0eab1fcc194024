/*
 * Scheduled task that drives the verification-code countdown, posting each tick and the finish to
 * the UI thread as CountdownTickTask and CountdownFinishTask.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.TaskScheduler.ScheduledTask;

class PhoneBindingCountdownTimer extends ScheduledTask {
    final PhoneBindingActivity owner;

    PhoneBindingCountdownTimer(PhoneBindingActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onTick() {
        // For example, 60 repeats after 15 runs leaves 45 to display.
        int remaining = repeatCount - runCount;
        ThreadUtils.runOnUiThread(new CountdownTickTask(this, remaining));
    }

    @Override
    public void onFinished() {
        ThreadUtils.runOnUiThread(new CountdownFinishTask(this));
    }
}

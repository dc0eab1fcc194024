/*
 * Clears the dashboard's backPressedOnce flag and then posts a UI task that hides the exit tips
 * view. The flag is cleared on whatever thread runs this runnable.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;

class ResetFlagRunnable implements Runnable {

    ResetFlagRunnable(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
        ThreadUtils.runOnUiThread(new HideViewRunnable2(this));
    }

    final DashboardActivity activity;
}

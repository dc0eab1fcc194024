/*
 * Scheduled task whose every tick sets PaidashiApp.sharePromptDue to true. Nothing here resets it
 * to false.
 */
package com.privetix.paidashi;

import com.privetix.framework.support.TaskScheduler;

class ForegroundCallback extends TaskScheduler.ScheduledTask {
    final PaidashiApp outer;

    ForegroundCallback(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void onTick() {
        outer.sharePromptDue = true;
    }
}

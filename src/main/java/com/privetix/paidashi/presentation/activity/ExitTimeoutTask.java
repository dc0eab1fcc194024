/*
 * Checks the activity's local server. While the server is running, it releases the assistant once
 * more than 3000 ms have passed since launchTime, and otherwise calls scheduleDelayedTask.
 */
package com.privetix.paidashi.presentation.activity;

class ExitTimeoutTask implements Runnable {

    final RootActivity activity;

    ExitTimeoutTask(final RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.localServer != null && activity.localServer.running) {
            long elapsedMillis = (System.currentTimeMillis() - activity.launchTime);
            // For example, launchTime 1000 and now 4500 give 3500 > 3000, so it releases; at
            // exactly 3000 it schedules instead.
            if (elapsedMillis > 3000L) {
                activity.releaseAssistant();
            } else {
                activity.scheduleDelayedTask();
            }
        }

    }
}

/*
 * Calls a finished task's onFinished; TaskScheduler sends it through runOnUiThread so the callback
 * runs on the main thread.
 */
package com.privetix.framework.support;

class ScheduledTaskFinisher implements Runnable {
    final TaskScheduler.ScheduledTask task;

    ScheduledTaskFinisher(TaskScheduler.ScheduledTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onFinished();
    }
}

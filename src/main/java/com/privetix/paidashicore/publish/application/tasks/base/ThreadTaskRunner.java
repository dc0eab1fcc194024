/*
 * Runnable wrapper that runs a task's background work on the thread it is given and reports any
 * failure other than an interrupt back to that same task.
 */
package com.privetix.paidashicore.publish.application.tasks.base;

import java.io.InterruptedIOException;

class ThreadTaskRunner implements Runnable {
    final AbsThreadTask task;

    ThreadTaskRunner(AbsThreadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.runInBackground();
        } catch (InterruptedException | InterruptedIOException e) {
            // 任务被中断时忽略
        } catch (Exception e) {
            // Any other Exception goes to notifyError with the task's own name and id; Errors are
            // not Exceptions, so they are not caught here.
            this.task.notifyError(e, task.getTaskName(), task.getTaskId());
        }
    }
}

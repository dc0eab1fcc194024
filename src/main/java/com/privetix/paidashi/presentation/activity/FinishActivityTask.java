/*
 * Finishes the activity reached through the authorize runnable's request runnable and its
 * listener.
 */
package com.privetix.paidashi.presentation.activity;

class FinishActivityTask implements Runnable {
final AuthorizeRunnable task;

FinishActivityTask(AuthorizeRunnable runnable) {
	this.task = runnable;
}

@Override
public void run() {
	task.requestRunnable.listener.activity.finish();
}
}

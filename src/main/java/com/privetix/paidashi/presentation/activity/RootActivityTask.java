/*
 * Calls startServer on the RootActivity it holds each time it runs.
 */
package com.privetix.paidashi.presentation.activity;

class RootActivityTask implements Runnable {
	final RootActivity activity;

	RootActivityTask(RootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.startServer();
	}
}

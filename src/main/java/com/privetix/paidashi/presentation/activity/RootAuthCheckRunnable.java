/*
 * If the activity's session is already ready, runs the init task and finishes the activity;
 * otherwise it falls back to checkLogin.
 */
package com.privetix.paidashi.presentation.activity;

class RootAuthCheckRunnable implements Runnable {
	final RootActivity activity;

	RootAuthCheckRunnable(RootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (this.activity.config.isSessionReady()) {
			this.activity.runInitTask();
			this.activity.finish();
		} else {
			this.activity.checkLogin();
		}

	}
}

package com.privetix.paidashi.presentation.activity;

/**
 * Resets the publish screen state.
 */
class PublishResetRunnable implements Runnable {
	final PublishActivityV3 activity;

	PublishResetRunnable(PublishActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.resetState();
		// exiting is cleared only after resetState has run.
		this.activity.exiting = false;
	}
}

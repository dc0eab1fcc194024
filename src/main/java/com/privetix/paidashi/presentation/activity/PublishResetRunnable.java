package com.privetix.paidashi.presentation.activity;

/**
 * Leaves the publish screen one second after the back press that posted it.
 */
class PublishResetRunnable implements Runnable {
	final PublishActivityV3 activity;

	PublishResetRunnable(PublishActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.exit();
		// exiting is cleared only after exit has run.
		this.activity.exiting = false;
	}
}

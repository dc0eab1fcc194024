/*
 * Runnable that, when run, clears the play icon on the video edit activity.
 */
package com.privetix.paidashi.presentation.activity;

class EditVideoRefreshTask implements Runnable {
	final EditVideoActivity activity;

	EditVideoRefreshTask(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.clearPlayIcon();
	}
}

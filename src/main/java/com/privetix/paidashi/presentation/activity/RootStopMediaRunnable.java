/*
 * Calls MediaEnvironment.detectHardwareCodecs each time it runs, independent of any activity
 * state.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.media.MediaEnvironment;

class RootStopMediaRunnable implements Runnable {
	final RootActivity activity;

	RootStopMediaRunnable(RootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MediaEnvironment.detectHardwareCodecs();
	}
}

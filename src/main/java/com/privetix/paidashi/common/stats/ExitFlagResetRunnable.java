package com.privetix.paidashi.common.stats;

// clears the exitPending flag once the delay has passed
final class ExitFlagResetRunnable implements Runnable {

	@Override
	public void run() {
		// Re-arms ExitGuard, so the next back press shows the tip again.
		ExitGuard.exitPending = false;
	}
}

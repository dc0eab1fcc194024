/*
 * Hides the activity's zoom bar each time it runs.
 */
package com.privetix.paidashi.presentation.activity;

class HideViewRunnable implements Runnable {
	final CameraActivityCallback callback;

	HideViewRunnable(CameraActivityCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// 8 is View.GONE, so the bar also stops taking up layout space.
		this.callback.activity.zoomBar.setVisibility(8);
	}
}

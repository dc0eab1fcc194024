/*
 * Runnable that clears CameraActvity's delayedCapturePending flag each time it runs.
 */
package com.privetix.paidashi.presentation.activity;

class CameraResetTask implements Runnable {
	final CameraActvity activity;

	CameraResetTask(CameraActvity cameraActvity) {
		this.activity = cameraActvity;
	}

	@Override public void run() {
		activity.delayedCapturePending = false;
	}
}

/*
 * When run, sets the activity's cameraAvailable flag to true; the activity comes from the
 * CameraRecorderListener it holds.
 */
package com.privetix.paidashi.presentation.activity;

class CameraOpenRunnable implements Runnable {
	final CameraRecorderListener listener;

	CameraOpenRunnable(CameraRecorderListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.activity.cameraAvailable = true;
	}
}

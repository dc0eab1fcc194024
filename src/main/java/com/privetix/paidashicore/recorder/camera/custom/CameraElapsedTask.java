/*
 * Timer task that, while the SystemCameraRecorder is not paused, stores and reports the recorder's
 * elapsed time.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import java.util.TimerTask;

class CameraElapsedTask extends TimerTask {

	final SystemCameraRecorder recorder;

	CameraElapsedTask(SystemCameraRecorder cameraRecorder) {
		super();
		this.recorder = cameraRecorder;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		if (!recorder.isPaused()) {
			// This is milliseconds since startTime minus recordedMillis: now − startTime = 12,500
			// with recordedMillis 0 gives 12500. The int cast holds up to about 24.8 days.
			int elapsed = (int) (now - recorder.startTime - recorder.recordedMillis);
			recorder.elapsedSeconds = elapsed;
			recorder.notifyMaxDuration(elapsed);
		}
	}
}

/*
 * MediaRecorder info listener registered by SystemCameraRecorder.onStart; it ignores every event
 * it receives.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import android.media.MediaRecorder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {

	final SystemCameraRecorder outer;

	RecorderInfoListener(SystemCameraRecorder recorder) {
		this.outer = recorder;
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
	}
}

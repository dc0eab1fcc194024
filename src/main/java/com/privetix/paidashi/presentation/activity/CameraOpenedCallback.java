/*
 * Logs each camera-open callback under CameraActvity.TAG, then gives the opened Camera to the
 * activity's cameraRecorder and calls prepare on it, in that order.
 */
package com.privetix.paidashi.presentation.activity;

import android.hardware.Camera;
import android.util.Log;

import com.privetix.meditor.camera.MECamera;

class CameraOpenedCallback implements MECamera.CameraListener {
	final CameraActvity activity;

	CameraOpenedCallback(CameraActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraOpened(Camera camera) {
		Log.v(CameraActvity.TAG, "onCameraOpened");
		this.activity.cameraRecorder.setCamera(camera);
		this.activity.cameraRecorder.prepare();
	}
}

/*
 * Accepts only encoder 2 with source 256 and otherwise aborts prepare. With a valid pair,
 * setupCameraSource returns without reporting prepared. Every lifecycle, camera and focus method
 * is empty, getElapsedMillis is always 0 and there is no preview view.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedEncoderException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedSourceException;
import com.privetix.paidashicore.recorder.camera.base.BaseRecorder;

public class SystemScreenRecorder extends BaseRecorder {

	private Context context;

	public SystemScreenRecorder(Context context) {
		this.context = context;
		setVideoEncoder(2);
	}

	@Override
	public void setCamera(Camera camera) {
	}

	protected void setupCameraSource() {
		// 2: VIDEO_ENCODER_SYSTEM; 256: VIDEO_SOURCE_SCREEN
		if (getVideoEncoder() == 2) {
			if (getVideoSource() != 256) {
				String message ="SystemCameraRecorder only suport for RecorderParameter.VIDEO_SOURCE_SCREEN";
				abortPrepare(new UnsupportedSourceException(getVideoSource(), message));
			}
		} else {
			String message = "SystemCameraRecorder only suport for RecorderParameter.VIDEO_ENCODER_SYSTEM";
			abortPrepare(new UnsupportedEncoderException(getVideoEncoder(), message));
		}
	}

	public long getElapsedMillis() {
		return 0;
	}

	protected void onStart(String dest, String name) {
	}

	protected void onPause() {
	}

	protected void onResume() {
	}

	protected void onStop() {
	}

	protected void onRelease() {
	}

	protected void applyZoom(int level) {
	}

	protected void applyFlashMode(String mode) {
	}

	protected void setPreviewOrientation(int orient) {
	}

	protected void applyFocusMode(String path) {
	}

	public SurfaceView getPreviewView() {
		return null;
	}

}

/*
 * Checks during prepare that the encoder is 2 and the source is 256, and reports a prepare error
 * otherwise. A valid pair sends no onPrepare. Start, pause, resume, stop, release, zoom, flash,
 * effect and capture do nothing. getPreview returns null and getTime returns 0.
 */
package com.privetix.paidashicore.recorder.bean.recorder.impl;

import android.content.Context;
import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.bean.recorder.RecorderError;
import com.privetix.paidashicore.recorder.bean.recorder.abs.AbsRecoder;

public class SystemScreenRecorder extends AbsRecoder {

	// 暂没用到
	private Context context;
	
	public SystemScreenRecorder(Context context) {
		this.context = context;
		// 2: system encoder
		setVideoEncoder(2);
	}

	@Override
	protected void prepareImpl() {
		// 2: system encoder; 256: screen
		if (getVideoEncoder() == 2) {
			// When both values match, no callback is made, so a caller waiting for onPrepare, such
			// as SuperRecoder, gets no prepare event.
			if (getVideoSource() != 256) {
				onPrepareError(new RecorderError.PrepareError.InvalidVideoSourceError(getVideoSource(),
						"SystemCameraRecorder only suport for RecorderParameter.VIDEO_SOURCE_SCREEN"));
			}
		} else {
			onPrepareError(new RecorderError.PrepareError.InvalidVideoEncoderError(getVideoEncoder(),
					"SystemCameraRecorder only suport for RecorderParameter.VIDEO_ENCODER_SYSTEM"));
		}
	}

	@Override
	protected void startImpl(String videoPath, String thumbPath) {

	}

	@Override
	protected void pauseImpl() {
		
	}

	@Override
	protected void resumeImpl() {

	}

	@Override
	protected void stopImpl() {

	}

	@Override
	protected void releaseImpl() {

	}

	@Override
	protected void setZoomImpl(int size) {

	}

	@Override
	protected void setFlashModeImpl(String flashMode) {

	}

	@Override
	protected void effectImpl(int effect) {

	}

	@Override
	protected void captureImpl(String outfile) {
		
	}

	@Override
	public SurfaceView getPreview() {
		// No preview view exists for screen recording here.
		return null;
	}

	@Override
	public long getTime() {
		return 0;
	}

}

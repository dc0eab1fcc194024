/*
 * Picks a concrete recorder from the encoder and source codes and forwards the whole lifecycle to
 * it. setupCameraSource creates the delegate, attaches a DelegatingRecorderListener and prepares
 * it. Every later call checks for a delegate first, so calls before a successful prepare do
 * nothing and the getters return 0 or null.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.engine.camera.Recorder;
import com.privetix.paidashicore.recorder.engine.camera.RecordingInfo.PrepareException.UnsupportedEncoderException;
import com.privetix.paidashicore.recorder.engine.camera.RecordingInfo.PrepareException.UnsupportedSourceException;
import com.privetix.paidashicore.recorder.camera.base.BaseRecorder;

public class RecorderDispatcher extends BaseRecorder {

	/**
	 * Assigned only in setupCameraSource and read by DelegatingRecorderListener.onPrepared.
	 */
	Recorder delegate;
	private Context context;

	public RecorderDispatcher(Context context) {
		super();
		this.context = context;
	}

	protected void setupCameraSource() {
		// 编码器: 2 系统, 1 自定义; 视频源: 256 屏幕, 512 后置摄像头, 1024 前置摄像头
		if (getVideoEncoder() == 2) {
			// Encoder 1 with source 1024 gives a CustomCameraRecorder. Any other source aborts
			// prepare and returns before a listener is attached.
			if (getVideoSource() == 256) {
				delegate = new SystemScreenRecorder(context);
			} else if (getVideoSource() == 512
					|| getVideoSource() == 1024) {
				delegate = new SystemCameraRecorder(context);
			} else {
				abortPrepare(new UnsupportedSourceException(getVideoSource()));
				return;
			}
		} else if (getVideoEncoder() == 1) {
			if (getVideoSource() == 256) {
				delegate = new CustomScreenRecorder(context);
			} else if (getVideoSource() == 512
					|| getVideoSource() == 1024) {
				delegate = new CustomCameraRecorder(context);
			} else {
				abortPrepare(new UnsupportedSourceException(getVideoSource()));
				return;
			}
		} else {
			// Encoders other than 1 and 2 abort before any delegate is created.
			abortPrepare(new UnsupportedEncoderException(getVideoEncoder()));
			return;
		}
		// The listener must be attached before prepare2 so the delegate's prepared and error
		// callbacks reach this dispatcher.
		attachListener();
		delegate.setAudioSource(getAudioSource());
		delegate.setVideoSource(getVideoSource());
		delegate.setVideoEncoder(getVideoEncoder());
		delegate.prepare2();
	}

	private void attachListener() {
		delegate.setListener(new DelegatingRecorderListener(this));
	}

	protected void onStart(String dest, String name) {
		if (delegate != null) {
			delegate.start6(dest, name);
		}
	}

	protected void onPause() {
		if (delegate != null) {
			delegate.pause();
		}
	}

	protected void onResume() {
		if (delegate != null) {
			delegate.resume();
		}
	}

	protected void onStop() {
		if (delegate != null) {
			delegate.stop2();
		}
	}

	protected void onRelease() {
		if (delegate != null) {
			delegate.release3();
		}
	}

	protected void applyZoom(int level) {
		if (delegate != null) {
			delegate.zoomTo(level);
		}
	}

	protected void applyFlashMode(String mode) {
		if (delegate != null) {
			delegate.setFlashMode(mode);
		}
	}

	protected void setPreviewOrientation(int orient) {
		if (delegate != null) {
			delegate.setOrientation(orient);
		}
	}

	/**
	 * Forwards the path as the delegate's output path.
	 */
	protected void applyFocusMode(String path) {
		if (delegate != null) {
			delegate.setOutputPath(path);
		}
	}

	public long getElapsedMillis() {
		return delegate != null ? delegate.getElapsedMillis() : 0;
	}

	public SurfaceView getPreviewView() {
		return delegate != null ? delegate.getPreviewView() : null;
	}

	@Override
	public void setCamera(Camera paramCamera) {
	}
}

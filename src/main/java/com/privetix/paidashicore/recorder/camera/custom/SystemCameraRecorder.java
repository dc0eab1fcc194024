/*
 * Records from the back (512) or front (1024) camera with Android's MediaRecorder.
 * setupCameraSource opens and configures the camera and preview, then reports prepared. onStart
 * unlocks the camera and hands it to a new MediaRecorder with an orientation hint from the
 * orientation monitor. It also starts a one-second timer that updates elapsedSeconds. onStop
 * releases everything, reopens the camera for preview, makes a thumbnail with FfmpegConverter and
 * reports the result; pause and resume do nothing.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;

import com.privetix.paidashi.camera.CameraPreviewView;
import com.privetix.paidashi.camera.PreviewState;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.recording.OrientationMonitor;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedEncoderException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedSourceException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.StartFailedException;
import com.privetix.paidashicore.recorder.camera.base.AbstractCameraRecorder;

import java.util.Timer;

public class SystemCameraRecorder extends AbstractCameraRecorder {

	private MediaRecorder mediaRecorder;
	private CameraPreviewView previewView;

	public SystemCameraRecorder(Context context) {
		this.context = context;
		setVideoEncoder(2);
	}

	protected void setupCameraSource() {
		// 2: VIDEO_ENCODER_SYSTEM; 512/1024: VIDEO_SOURCE_CAMERA_BACK/FRONT
		if (getVideoEncoder() == 2) {
			if (getVideoSource() == 512
					|| getVideoSource() == 1024) {
				openCamera(true);
			} else {
				String message ="SystemCameraRecorder only suport for RecorderParameter.VIDEO_SOURCE_CAMERA_BACK or RecorderParameter.VIDEO_SOURCE_CAMERA_FRONT";
				abortPrepare(new UnsupportedSourceException(getVideoSource(), message));
			}
		} else {
			String message ="SystemCameraRecorder only suport for RecorderParameter.VIDEO_ENCODER_SYSTEM";
			abortPrepare(new UnsupportedEncoderException(getVideoEncoder(), message));
		}

	}

	/**
	 * prepare is true only from setupCameraSource; onStop passes false to bring the preview back
	 * without firing onPrepared again. If the camera does not open, nothing is reported.
	 */
	private void openCamera(boolean prepare) {
		boolean ok = false;
		if (getVideoSource() == 512) {
			ok = openCamera();
		} else {
			ok = openFrontCamera();
		}
		if (ok) {
			configureCameraParameters();
			syncFlashMode();
			configureZoom();
			applyFlashMode(getFlashMode());
			setupPreview();
			// The orientation monitor is read in onStart for the orientation hint.
			this.session = new OrientationMonitor(context);
			cameraOpened = true;
			if (prepare) {
				onPrepared();
			}
		}
	}

	protected void onStart(String dest, String name) {
		this.outputName = name;
		this.videoPath = dest;
		// When useDefaultSize is set, start aborts before touching the camera.
		if (useDefaultSize) {
			abortStart(new StartFailedException("init camera size fail"));
		} else {

			int orient = 0;
			// The back camera uses degrees + 90, so 180 gives 270. The front camera also adds 90
			// unless gravity is TOP or BOTTOM, where it adds 270, so 90 gives 0.
			if (getVideoSource() != 1024) {
				orient = (this.session.getDegrees() + 90) % 360;
			}

			else if (this.session.getGravity() != Gravity.BOTTOM
					&& this.session.getGravity() != Gravity.TOP) {
				orient = (this.session.getDegrees() + 90) % 360;
			} else {
				orient = (this.session.getDegrees() + 270) % 360;
			}

			this.rotation = Surface.ROTATION_270;

			// The output size equals the camera's current preview size.
			Camera.Parameters para = camera.getParameters();
			Camera.Size size = para.getPreviewSize();
			this.cropWidth = size.width;
			this.cropHeight = size.height;
			// MediaRecorder can use the camera only after the app unlocks it. It is relocked on
			// every failure and in stopCapture.
			camera.unlock();

			mediaRecorder = new MediaRecorder();
			mediaRecorder.setCamera(camera);
			// Sources, then output format, then encoders, size and outputs follow the order
			// MediaRecorder needs before prepare. Audio is set only when the audio source equals
			// 65536.
			if (getAudioSource() == 65536) {
				mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			}
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			if (getAudioSource() == 65536) {
				mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			}
			mediaRecorder.setVideoSize(this.cropWidth, this.cropHeight);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			// 360 × 1000 = 360,000 bits per second.
			mediaRecorder.setVideoEncodingBitRate(360 * 1000);
			mediaRecorder.setOutputFile(dest);
			mediaRecorder.setPreviewDisplay(previewView.getHolder()
					.getSurface());
			mediaRecorder.setOrientationHint(orient);
			mediaRecorder
					.setOnInfoListener(new RecorderInfoListener(this));
			try {
				mediaRecorder.prepare();
				mediaRecorder.start();
			} catch (IllegalStateException e) {
				mediaRecorder.release();
				mediaRecorder = null;
				camera.lock();
				abortStart(new StartFailedException("start fail", e));
				return;
			} catch (Exception e) {
				mediaRecorder.release();
				mediaRecorder = null;
				camera.lock();
				abortStart(new StartFailedException("start fail", e));
				return;
			}
			// A timer exists only during a recording, since stopCapture nulls it. The counters
			// reset here and the task first runs after 1000 ms, then every 1000 ms.
			if (timer == null) {
				notifyMaxDuration(0);
				elapsedSeconds = 0;
				startTime = System.currentTimeMillis();
				recordedMillis = 0;
				timer = new Timer();
				CameraElapsedTask elapsedTimeTask = new CameraElapsedTask(
						this);
				timer.schedule(elapsedTimeTask, 1000, 1000);
			}
			markRecording();
		}
	}

	protected void onPause() {
	}

	protected void onResume() {
	}

	protected void onStop() {
		// Order matters here: flash off, stop and release capture without marking released, reopen
		// the camera for preview, then take the thumbnail from the stopped file.
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		stopCapture(false);
		openCamera(false);
		reportResult();
		// elapsedSeconds is reported as the duration; the timer task fills it with a millisecond
		// count.
		notifyStopped(videoPath, outputName, elapsedSeconds, cropWidth,cropHeight);
	}
	
	/**
	 * Copies the crop size into the preview size before extracting a frame from videoPath into
	 * outputName.
	 */
	protected void reportResult() {
		FfmpegConverter converter = new FfmpegConverter();

		this.previewWidth = cropWidth;
		this.previewHeight = cropHeight;
		converter.snapFrameNoRotation(videoPath, 2,
				previewWidth, previewHeight, outputName, videoWidth,
				videoHeight);
	}

	protected void onRelease() {
		stopCapture(true);
	}

	/**
	 * fore is true only from onRelease, the only path that marks the recorder released.
	 */
	protected void stopCapture(boolean fore) {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (mediaRecorder != null) {
			try {
				mediaRecorder.stop();
			} catch (RuntimeException e) {
				// Stop fails when no frame was written; the camera is still relocked and the
				// recorder released below.
			}
			// The camera is relocked before the MediaRecorder is released so the app regains it.
			camera.lock();
			mediaRecorder.release();
			mediaRecorder = null;
		}

		// The preview view drops its camera before the camera itself is released.
		if (previewView != null) {
			previewView.setCamera(null);
			previewView = null;
		}

		if (camera != null) {
			camera.stopPreview();
			PreviewState.setPreviewStarted(false);
			camera.release();
			camera = null;
		}
		if (session != null) {
			session.release();
		}
		if (fore) {
			markReleased();
		}
	}

	private void setupPreview() {
		if (camera != null) {
			// The preview uses a fixed 90-degree display orientation.
			camera.setDisplayOrientation(90);
			previewView = new CameraPreviewView(context);
			previewView.setCamera(camera);
			notifyPreviewSize(previewView);
			notifyPreviewView(previewView);
		}
	}

	protected void setPreviewOrientation(int orient) {
	}

	public SurfaceView getPreviewView() {
		return previewView;
	}

	@Override
	protected void detachCamera() {
		if (previewView != null) {
			previewView.setCamera(null);
		}
	}

}

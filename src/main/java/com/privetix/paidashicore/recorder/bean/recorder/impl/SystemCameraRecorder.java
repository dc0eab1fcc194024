/*
 * Records camera video with Android's MediaRecorder, using a Camera opened through the
 * AbsCameraRecorder base. Prepare opens the back or front camera, applies parameters, flash and
 * zoom, shows a MyPreview and creates a DeviceOrientation. Start unlocks the camera, builds a
 * MediaRecorder whose rotation hint comes from the device orientation, and runs a one-second Timer
 * that reports elapsed time. Stop tears everything down without onRelease and reopens the camera
 * without onPrepare, so it is ready for the next take. It then writes a thumbnail and reports
 * onStop. Pause and resume do nothing.
 */
package com.privetix.paidashicore.recorder.bean.recorder.impl;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.SurfaceView;

import com.privetix.paidashi.conv.CamaraState;
import com.privetix.paidashi.conv.MyPreview;
import com.privetix.paidashi.media.AVConvert;
import com.privetix.paidashicore.infrastructure.common.DeviceOrientation;
import com.privetix.paidashicore.recorder.bean.recorder.RecorderError;
import com.privetix.paidashicore.recorder.bean.recorder.abs.AbsCameraRecorder;

import java.util.Timer;
import java.util.TimerTask;

public class SystemCameraRecorder extends AbsCameraRecorder {

	/**
	 * Created anew on each prepare, and its surface is the MediaRecorder's preview display; null
	 * after release.
	 */
	private MyPreview mCameraView;
	/**
	 * Non-null only between a successful start and the next releaseImpl.
	 */
	private MediaRecorder mRecorder;
	
	public SystemCameraRecorder(Context context) {
		this.context = context;
		// 2: system encoder
		setVideoEncoder(2);
	}

	@Override
	protected void prepareImpl() {
		// 2: system encoder; 512: back camera, 1024: front camera
		if (getVideoEncoder() == 2) {
			if (getVideoSource() == 512 || getVideoSource() == 1024) {
				// true sends onPrepare; stopImpl reopens the camera with false so no second
				// prepare event fires.
				prepareImpl(true);
			} else {
				onPrepareError(new RecorderError.PrepareError.InvalidVideoSourceError(getVideoSource(),
						"SystemCameraRecorder only suport for RecorderParameter.VIDEO_SOURCE_CAMERA_BACK or RecorderParameter.VIDEO_SOURCE_CAMERA_FRONT"));
			}
		} else {
			onPrepareError(new RecorderError.PrepareError.InvalidVideoEncoderError(getVideoEncoder(),
					"SystemCameraRecorder only suport for RecorderParameter.VIDEO_ENCODER_SYSTEM"));
		}
	}
	
	private void prepareImpl(boolean isdispatch) {
		// Source 512 opens the back camera and anything else the front one; when opening returns
		// false, nothing else runs and onPrepare is not sent.
		if (getVideoSource() == 512 ? openBackCMR()
				: openFrontCMR()) {
			initParameters();
			checkFlashMode();
			initZoom();
			setFlashModeImpl(getFlashMode());
			startPreviewImpl();
			deviceOrientation = new DeviceOrientation(context);
			preparePho = true;
			if (isdispatch) {
				onPrepare();
			}
		}
	}
	
	@Override
	protected void startImpl(String videoPath, String thumbPath) {
		this.videoPath = videoPath;//录像的路径
		this.thumbPath = thumbPath;//截图的路径
		if (loseSize) {
			onStartError(new RecorderError.StartError("init camera size fail"));
		} else {
			// Example: back camera at current degree 0 gives 90; front camera with gravity BOTTOM
			// at degree 180 gives (180+270)%360 = 90.
			int degree = 0;
			// 1024: front camera
			if (getVideoSource() != 1024) {
				degree = (deviceOrientation.getCurrentDegree() + 90) % 360;
			} else {
				if (deviceOrientation.getCurrentGravity() == Gravity.BOTTOM
						|| deviceOrientation.getCurrentGravity() == Gravity.TOP) {
					degree = (deviceOrientation.getCurrentDegree() + 270) % 360;
				} else {
					degree = (deviceOrientation.getCurrentDegree() + 90) % 360;
				}
			}
			recordOri = 3;
			// The output size equals the current preview size, and the same values are later used
			// for the thumbnail and reported in onStop.
			Camera.Size size = mCamera.getParameters().getPreviewSize();
			mWidthOut = size.width;
			mHeightOut = size.height;
			// MediaRecorder can use the camera only after unlock; the failure paths and
			// releaseImpl lock it again.
			mCamera.unlock();
			mRecorder = new MediaRecorder();
			mRecorder.setCamera(mCamera);
			// Step 2: Set sources

			// 65536: default audio source
			if (getAudioSource() == 65536) {
				// Audio is recorded only for source 65536; this check and the encoder check below
				// must stay in step.
				mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			}
			mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

			// MediaRecorder needs the output format after the sources and before the encoders,
			// size and bit rate.
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			if (getAudioSource() == 65536) {
				mRecorder
						.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			}
			mRecorder.setVideoSize(mWidthOut, mHeightOut);
			mRecorder
					.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			// 360000 bits per second for the H.264 track.
			mRecorder.setVideoEncodingBitRate(360000);
			// Step 4: Set output file
			mRecorder.setOutputFile(videoPath);
			mRecorder
					.setPreviewDisplay(mCameraView.getHolder().getSurface());
			mRecorder.setOrientationHint(degree);
			mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {

				@Override
				public void onInfo(MediaRecorder mr, int what, int extra) {

				}
			});

			// On any failure the recorder is released and the camera relocked, and the method
			// returns before the timer or onStart.
			try {
				mRecorder.prepare();
				mRecorder.start();
			} catch (IllegalStateException e) {
				mRecorder.release();
				mRecorder = null;
				mCamera.lock();
				onStartError(new RecorderError.StartError("start fail", e));
				return;
			} catch (Exception e) {
				mRecorder.release();
				mRecorder = null;
				mCamera.lock();
				onStartError(new RecorderError.StartError("start fail", e));
				return;
			}
			// Example: started at 10000 ms, a tick at 13000 with no pause gives dur = 3000. The
			// first tick comes after one second and runs on the Timer's thread.
			if (mTimer == null) {
				onTimeChange(0);
				dur = 0;
				startTime = System.currentTimeMillis();
				pauseDuration = 0;
				mTimer = new Timer();
				TimerTask mTimerTask = new TimerTask() {

					@Override
					public void run() {
						long curr = System.currentTimeMillis();
						if (!isPaused()) {
							dur = (int) (curr - startTime - pauseDuration);
							onTimeChange(dur);
						}
					}
				};
				mTimer.schedule(mTimerTask, 1000, 1000);
			}
			// onStart is sent only after MediaRecorder.start succeeded.
			onStart();
		}
	}

	@Override
	protected void pauseImpl() {
		// 不支持暂停
	}

	@Override
	protected void resumeImpl() {
		// 不支持暂停
	}

	@Override
	protected void stopImpl() {
		// dur holds the last tick's value, so stopping 3.7 s in reports 3000. Teardown must come
		// before the thumbnail is read from the finished file.
		setFlashMode("off");
		releaseImpl(false);
		prepareImpl(false);
		creatThumb();
		onStop(videoPath, thumbPath, dur, mWidthOut, mHeightOut);
	}
	
	/**
	 * The thumbnail is cut from the recorded file, with the recording size as the source size and
	 * widthThumb by heightThumb as the output size.
	 */
	protected void creatThumb(){
			AVConvert thumber = new AVConvert();
			iw = mWidthOut;
			ih = mHeightOut;
			thumber.getThumbnail3(videoPath, 2, iw, ih, thumbPath, widthThumb,
					heightThumb);
	}

	@Override
	protected void releaseImpl() {
		releaseImpl(true);
	}
	
	/**
	 * The timer is cancelled first so no tick fires during teardown. Recorder, preview view and
	 * camera are then freed in that order, and onRelease is sent only when isdispatch is true.
	 */
	protected void releaseImpl(boolean isdispatch) {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
			mTimer = null;
		}
		if(mRecorder != null) {
			// 停止后才release
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				// stop() throws when no frame was written; the cleanup below still runs.
			}
			// Taking the lock back after stop returns camera control to this process before
			// stopPreview and release below.
			mCamera.lock();
			mRecorder.release();
			mRecorder = null;
		}
		if (mCameraView != null) {
			mCameraView.setCamera(null);
			mCameraView = null;
		}
		if (mCamera != null) {
			mCamera.stopPreview();
			// Clears the shared CamaraState flag so other code sees that no preview is running.
			CamaraState.setStartedPreview(false);
			mCamera.release();
			mCamera = null;
		}
		if (deviceOrientation != null) {
			deviceOrientation.release();
		}
		if (isdispatch) {
			onRelease();
		}
	}

	private void startPreviewImpl() {
		if (mCamera != null) {
			// The preview is always rotated 90 degrees; the recording's rotation comes separately
			// from the orientation hint in startImpl.
			mCamera.setDisplayOrientation(90);
			mCameraView = new MyPreview(context);
			mCameraView.setCamera(mCamera);
			setPreViewSize(mCameraView);
			// Each prepare, including the one after every stop, announces a new view through
			// onPreviewChange.
			onPreviewChange(mCameraView);
		}
	}

	@Override
	protected void effectImpl(int effect) {
		
	}

	@Override
	public SurfaceView getPreview() {
		return mCameraView;
	}

	@Override
	protected void setPreviewCameraNull() {
		if (mCameraView != null) {
			mCameraView.setCamera(null);
		}
	}

}

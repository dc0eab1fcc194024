/*
 * Keeps the recorder lifecycle state (prepared, started, paused) and settings such as zoom, flash,
 * effect and sources, and forwards events to one optional listener. Public lifecycle methods and
 * setters check the state and then hand off to an abstract *Impl method. The subclass reports each
 * outcome through a matching on* method, and only those methods change the lifecycle flags and
 * notify the listener. The expected order is prepare, start, optional pause and resume, stop,
 * release; calls made out of order are ignored or turned into an onError report.
 */
package com.privetix.paidashicore.recorder.bean.recorder.abs;

import android.text.TextUtils;
import android.view.SurfaceView;

import com.privetix.framework.helper.SDcardHelper;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorderListener;
import com.privetix.paidashicore.recorder.bean.recorder.RecorderError;

public abstract class AbsRecoder implements IRecorder {
	
	private int effect = 0;
	/**
	 * Last zoom reported through onZoom; setZoom skips requests equal to it.
	 */
	private int zoom = 0;
	private int maxZoom = 0;
	/**
	 * Plain codes held for subclasses; the encoder and video source are refused while prepared,
	 * and the audio source only while started.
	 */
	private int videoEncoder = 1;
	private int audioSource = 65536;
	private int videoSource = 256;
	/**
	 * Index into the recording presets that AbsCameraRecorder uses as its preview size limit.
	 */
	private int recordLevel = 0;
	private int fpsLevel;
	private int bitrateLevel;
	
	private boolean isPrepare = false;
	private boolean isStarted = false;
	private boolean isPaused = false;
	private boolean isLightAvailable = false;
	@SuppressWarnings("unused")
    private boolean isPreview = false;
	/**
	 * Flash mode as last reported; setFlashMode skips requests equal to it.
	 */
	private String flashMode = "off";
	/**
	 * Thumbnail size kept for subclasses; setThumbSize changes it without any state check.
	 */
	protected int widthThumb = 100;
	protected int heightThumb = 100;
	
	private IRecorderListener recorderListener;

	@Override
	public int getRecordLevel() {
		return recordLevel;
	}

	@Override
	public void setRecordLevel(int recordLevel) {
		if(this.recordLevel != recordLevel){
			this.recordLevel = recordLevel;
		}
	}

	@Override
	public int getFpsLevel() {
		return fpsLevel;
	}

	@Override
	public void setFpsLevel(int pFpsLevel) {
		if(fpsLevel != pFpsLevel){
			this.fpsLevel = pFpsLevel;
		}
	}
	
	@Override
	public int getBitrateLevel() {
		return bitrateLevel;
	}

	@Override
	public void setBitrateLevel(int pBitrateLevel) {
		if(this.bitrateLevel != pBitrateLevel){
			this.bitrateLevel = pBitrateLevel;
		}
	}
	
	@Override
	public void setThumbSize(int width, int height) {
		this.widthThumb = width;
		this.heightThumb = height;
	}
	
	@Override
	public final void prepare() {
		// The flag is set only when onPrepare fires, so repeated calls made before the subclass
		// reports success run prepareImpl again.
		if (!isPrepare) {
			prepareImpl();
		}
	}

	protected abstract void prepareImpl();

	protected void onPrepare() {
		isPrepare = true;
		if (null != recorderListener) {
			recorderListener.onPrepare();
		}
	}
	
	protected void onPrepareError(RecorderError recorderError) {
		// A failed prepare leaves the recorder unprepared, so start and capture keep failing until
		// a prepare succeeds.
		isPrepare = false;
		onError(recorderError);
	}

	@Override
	public final void start(String videoPath,String thumbPath) {
		// A call while already started is ignored without an error. Otherwise the checks run in
		// order and only the first failure is reported: not prepared, empty video path, then no SD
		// card path; thumbPath is not checked.
		if (!isStarted) {
			if (!isPrepare) {
				onError(new RecorderError.StartError.UnpreparedError("must before prepare() or after release()"));
				return;
			} else if (TextUtils.isEmpty(videoPath)) {
				onError(new RecorderError.StartError.UnsetSavePathError("must set videoPath "));
				return;
			} else if (null == SDcardHelper.getSDCardPathOutIn()) {
				onError(new RecorderError.StartError.NoSdcardError("no sdcard error"));
				return;
			}
			startImpl(videoPath,thumbPath);
		}
	}

	protected abstract void startImpl(String videoPath,String thumbPath);

	protected void onStart() {
		isStarted = true;
		isPaused = false;
		if (null != recorderListener) {
			recorderListener.onStart();
		}
	}
	
	protected void onStartError(RecorderError recorderError) {
		isStarted = false;
		isPaused = false;
		onError(recorderError);
	}

	@Override
	public final void pause() {
		// Pausing needs a started recording that is not already paused; the flag changes only when
		// onPause fires.
		if (isStarted && !isPaused) {
			pauseImpl();
		}
	}

	protected abstract void pauseImpl();

	protected void onPause() {
		isPaused = true;
		if (null != recorderListener) {
			recorderListener.onPause();
		}
	}

	@Override
	public final void resume() {
		// Only the paused flag is checked, so resume runs whenever the recorder is paused.
		if (isPaused) {
			resumeImpl();
		}
	}

	protected abstract void resumeImpl();

	protected void onResume() {
		isPaused = false;
		if (null != recorderListener) {
			recorderListener.onResume();
		}
	}

	@Override
	public final void stop() {
		if (isStarted) {
			stopImpl();
		}
	}

	protected abstract void stopImpl();

	protected void onStop(String videoPath,String thumbPath,long duration,int videoW,int videoH) {
		isStarted = false;
		isPaused = false;
		if (null != recorderListener) {
			recorderListener.onStop(videoPath,thumbPath,duration,videoW,videoH);
		}
	}

	@Override
	public final void release() {
		// Release stops any recording, turns the flash back to off, then releases. Each step
		// passes its own guard, so stopImpl runs only when started and setFlashModeImpl only when
		// the mode is not already off; the prepared flag clears only when the subclass calls
		// onRelease.
		if (isPrepare) {
			stop();
			setFlashMode("off");
			releaseImpl();
		}
	}

	protected abstract void releaseImpl();

	protected void onRelease() {
		isPrepare = false;
		if (null != recorderListener) {
			recorderListener.onRelese();
		}
	}
	
	@Override
	public boolean autoFocus() {
		return false;
	}

	@Override
	public boolean isPrepare() {
		return isPrepare;
	}

	@Override
	public boolean isStarted() {
		return isStarted;
	}

	@Override
	public boolean isPaused() {
		return isPaused;
	}

	@Override
	public void setVideoEncoder(int videoEncoder) {
		// Passing the current value does nothing, even while prepared; a different value is
		// refused with an error while prepared.
		if(this.videoEncoder != videoEncoder){
			if (isPrepare) {
				onError(new RecorderError.SetVideoEncoderError.UnReleaseError(videoEncoder,
						"must set video-encoder before prepare() or after release()"));
				return;
			}
			this.videoEncoder = videoEncoder;
			if (null != recorderListener) {
				recorderListener.onVideoEncoderChange(videoEncoder);
			}
		}
	}

	@Override
	public void setVideoSource(int videoSource) {
		if(this.videoSource != videoSource){
			if (isPrepare) {
				onError(new RecorderError.SetVideoSourceError.UnReleaseError(videoSource,
						"must set video-source before prepare() or after release()"));
				return;
			}
			this.videoSource = videoSource;
			if (null != recorderListener) {
				recorderListener.onVideoSourceChange(videoSource);
			}
		}
	}

	@Override
	public boolean isSupportedVideoSource(int videoSource) {
		return true;
	}

	@Override
	public void setAudioSource(int audioSource) {
		// Unlike the video settings, the audio source may change while prepared and is refused
		// only while recording.
		if(this.audioSource != audioSource){
			if (isStarted) {
				onError(new RecorderError.SetAudioSourceError(audioSource,
						"must set audio-source before start() or after stop()"));
				return;
			}
			this.audioSource = audioSource;
			if (null != recorderListener) {
				recorderListener.onAudioSourceChange(audioSource);
			}
		}
	}

	@Override
	public final void setZoom(int size) {
		// A request equal to the last reported zoom is skipped, and the stored zoom changes only
		// when onZoom reports the applied value.
		if (size != this.zoom) {
			if (!isPrepare) {
				onError(new RecorderError.SetZoomError.UnpreparedError(size, "must after prepare()"));
			} else {
				setZoomImpl(size);
			}
		}
	}
	
	protected abstract void setZoomImpl(int size);

	protected void onZoom(int size) {
		this.zoom = size;
		if (null != recorderListener) {
			recorderListener.onZoomChange(size);
		}
	}

	protected void onMaxZoomChange(int maxZoom) {
		this.maxZoom = maxZoom;
		if (null != recorderListener) {
			recorderListener.onMaxZoomChange(this.maxZoom);
		}
	}

	@Override
	public void changeOrientation(int orientation) {
	}

	@Override
	public int getVideoEncoder() {
		return videoEncoder;
	}

	@Override
	public int getVideoSource() {
		return videoSource;
	}

	@Override
	public int getAudioSource() {
		return audioSource;
	}

	@Override
	public int getZoom() {
		return zoom;
	}

	@Override
	public int getMaxZoom() {
		return maxZoom;
	}

	@Override
	public boolean isLightAvailable() {
		return isLightAvailable;
	}

	protected void onLightAvailable(boolean isLightAvailable) {
		this.isLightAvailable = isLightAvailable;
		if (null != recorderListener) {
			recorderListener.onLightAvailable(isLightAvailable);
		}
	}

	@Override
	public String getFlashMode() {
		return flashMode;
	}

	@Override
	public final void setFlashMode(String flashMode) {
		// The argument must not be null, because equals is called on it; a mode equal to the
		// current one is skipped.
		if (!flashMode.equals(this.flashMode)) {
			setFlashModeImpl(flashMode);
		}
	}

	protected abstract void setFlashModeImpl(String flashMode);

	protected void onsetFlashMode(String flashMode) {
		this.flashMode = flashMode;
		if (null != recorderListener) {
			recorderListener.onLightSwitch(flashMode);
		}
	}

	protected void onSetFlashModeError(RecorderError recorderError) {
		// Resets to off without sending onLightSwitch, so the listener learns of the reset only
		// through onError.
		flashMode = "off";
		onError(recorderError);
	}
	
	@Override
	public final void setEffect(int effect) {
		// The stored effect follows onEffect, so it changes only once the subclass reports the
		// effect as applied.
		if (this.effect != effect) {
			if (!isPrepare) {
				onError(new RecorderError.SetEffectError.UnpreparedError(effect, "must after prepare()"));
				return;
			}
			effectImpl(effect);
		}
	}

	protected abstract void effectImpl(int effect);

	protected void onEffect(int effect) {
		this.effect = effect;
		if (null != recorderListener) {
			recorderListener.onEffectChange(effect);
		}
	}

	protected void onEffectError(RecorderError recorderError) {
		onError(recorderError);
	}

	@Override
	public int getEffect() {
		return effect;
	}


	@Override
	public void capture(String savePath) {
		// Checks run in order: not prepared, no SD card path, empty save path. Recording state is
		// not checked, so capture is also allowed while started.
		if (!isPrepare) {
			onError(new RecorderError.CaptureError.UnpreparedError("must before prepare() or after release()"));
			return;
		}else if (null == SDcardHelper.getSDCardPathOutIn()) {
			onError(new RecorderError.CaptureError.NoSdcardError("no sdcard error"));
			return;
		} else if (TextUtils.isEmpty(savePath)) {
			onError(new RecorderError.CaptureError("must set savePath "));
			return;
		}
		captureImpl(savePath);
	}

	protected abstract void captureImpl(String savePath);

	protected void onCapture(String savePath) {
		if (null != recorderListener) {
			recorderListener.onCapture(savePath);
		}
	}

	protected void onCaptureError(RecorderError recorderError) {
		onError(recorderError);
	}

	@Override
	public void setRecorderListener(IRecorderListener recorderListener) {
		this.recorderListener = recorderListener;
	}
	
	/**
	 * Every error report passes through here and is dropped when no listener is set.
	 */
	protected void onError(RecorderError recorderError) {
		if (null != recorderListener) {
			recorderListener.onError(recorderError);
		}
	}

	protected void onTimeChange(long time) {
		if (null != recorderListener) {
			recorderListener.onTimeChange(time);
		}
	}

	protected void onPreviewChange(SurfaceView surfaceView) {
		if (null != recorderListener) {
			recorderListener.onPreviewCreated(surfaceView);
		}
	}
	
	
	
}

/*
 * Declares the operations a recorder offers. They cover a lifecycle of prepare, start, pause and
 * resume, stop and release, plus settings for encoder, video and audio source, fps, bitrate,
 * effect, flash, zoom and thumbnail size. Results and failures are reported through the
 * IRecorderListener set with setRecorderListener. The int settings take values from
 * RecorderParameter.
 */
package com.privetix.paidashicore.recorder.bean.recorder;

import android.view.SurfaceView;

public interface IRecorder {

	public void setRecorderListener(IRecorderListener listener);

	public int getVideoEncoder();

	public void prepare();

	/**
	 * RecorderError.StartError holds causes for an unprepared recorder, an unset save path, no
	 * space and no SD card.
	 */
	public void start(String savePath, String fileName);

	public void stop();

	public boolean isPrepare();

	public boolean isStarted();

	public void pause();

	public void resume();

	public boolean isPaused();

	public void release();

	public int getFpsLevel();

	public void setFpsLevel(int fpsLevel);

	public int getBitrateLevel();

	public void setBitrateLevel(int bitrateLevel);

	public void setVideoEncoder(int videoEncoder);

	public int getVideoSource();

	public void setVideoSource(int videoSource);

	/**
	 * Lets callers test a source value, such as VIDEO_SOURCE_SCREEN, before passing it to
	 * setVideoSource.
	 */
	public boolean isSupportedVideoSource(int videoSource);

	public int getAudioSource();

	public void setAudioSource(int audioSource);

	public int getEffect();

	public void setEffect(int effect);

	public String getFlashMode();

	public void setFlashMode(String flashMode);

	public boolean isLightAvailable();

	public int getRecordLevel();

	public void setRecordLevel(int recordLevel);

	public void setZoom(int zoom);

	public int getZoom();

	public int getMaxZoom();

	public void setThumbSize(int width, int height);

	public boolean autoFocus();

	public void capture(String savePath);

	public long getTime();

	public SurfaceView getPreview();
	
	public void changeOrientation(int degres);

}

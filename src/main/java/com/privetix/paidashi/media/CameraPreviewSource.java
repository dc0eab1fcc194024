package com.privetix.paidashi.media;

import android.hardware.Camera;
import android.util.Log;

import com.privetix.paidashi.camera.PreviewState;

/**
 * Hands out paced video frames copied from one reused preview buffer. frameInterval is in
 * TimeUtil units.
 */
public class CameraPreviewSource extends MediaSource implements
		Camera.PreviewCallback {
	private boolean running = false;
	private long lastFrameTime = 0;
	private long startTime = 0;
	private Camera camera;
	private int trackType;
	private long pauseStartTime = 0;
	private boolean paused = false;
	private long frameInterval;
	private boolean frameReceived = false;
	private Object lock = null;
	private byte[] buffer;

	public CameraPreviewSource(Camera camera, long frameInterval, int bufferSize) {
		this.camera = camera;
		this.trackType = 1;
		this.frameInterval = frameInterval;
		this.lock = new Object();
		this.buffer = new byte[bufferSize];
	}

	public void startCamera() {
		camera.setPreviewCallbackWithBuffer(this);
		// The camera fills this one buffer, then holds it until nextPacket queues it again after
		// copying. bufferSize must fit a preview frame.
		camera.addCallbackBuffer(buffer);
		// The shared flag avoids restarting a preview that is already running. A failed start
		// clears it.
		if(!PreviewState.isPreviewStarted()) {
			try {
				camera.startPreview();
				PreviewState.setPreviewStarted(true);
			} catch(Exception e) {
				PreviewState.setPreviewStarted(false);
			}
		}
	}

	@Override
	public boolean start() {
		running = true;
		startTime = TimeUtil.instance().getCurrentTime();
		lastFrameTime = startTime;
		startCamera();
		return true;
	}

	@Override
	public void stop() {
		running = false;

		camera.setPreviewCallbackWithBuffer(null);
	}

	@Override
	public synchronized void onPreviewFrame(byte[] data, Camera camera) {
		synchronized (lock) {
			// Only marks that a frame has arrived. The pixels are read from the shared buffer in
			// nextPacket.
			if (!frameReceived) {
				frameReceived = true;
			}
		}
	}

	@Override
	public MediaBuffer nextPacket() {
		if (!running) {
			return null;
		}
		long now = TimeUtil.instance().getCurrentTime();
		// Example: interval 33, last frame at 100, now 120 gives a sleep of 13 units.
		long sleepTime = frameInterval - (now - lastFrameTime);

		if (sleepTime > 0) {
			try {
				Thread.sleep(TimeUtil.instance().toMilliSeconds(sleepTime),
						0);
				now = TimeUtil.instance().getCurrentTime();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		lastFrameTime = now;
		// Until the first preview frame arrives, no packet is produced, but lastFrameTime still
		// advances, so pacing continues.
		if (!frameReceived)
			return null;
		MediaBuffer videoFrame = MediaBuffer.allocate(trackType);
		if (videoFrame != null) {
			videoFrame.setTimestamp(lastFrameTime - startTime);
			synchronized (lock) {
				videoFrame.fill(buffer, buffer.length);
				frameReceived = false;
			}
			camera.addCallbackBuffer(buffer);
		} else {
			Log.d("", "discard video frame");
		}
		return videoFrame;
	}

	@Override
	public int getTrackIndex() {
		return trackType;
	}

	@Override
	public void pause() {
		if (!paused) {
			paused = true;
			pauseStartTime = TimeUtil.instance().getCurrentTime();
		}
	}

	@Override
	public void resume() {
		if (paused) {
			paused = false;
			long now = TimeUtil.instance().getCurrentTime();
			// Shifts the start by the paused span, so frame timestamps continue without a gap.
			startTime += now - pauseStartTime;
		}
	}

}

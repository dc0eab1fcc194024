/*
 * Base for recorders: keeps a volume and its upper bound, set in the constructor or setters, and
 * leaves start(path, callback) to subclasses.
 */
package com.privetix.paidashi.camera;

public abstract class AbstractCapture {
	protected int volume = 0;
	protected int maxVolume = 100;

	public interface CaptureCallback {
		void onStart();

		void onStop();
	}

	public interface Listener {
		void onDone();
	}

	public AbstractCapture(int maxVolume, int defaultVolume) {
		volume = defaultVolume;
		this.maxVolume = maxVolume;
	}

	/**
	 * No clamp here: a value above maxVolume is stored as given.
	 */
	public void setVolume(int volumeper) {
		volume = volumeper;
	}

	public void setMaxVolume(int volume) {
		maxVolume = volume;
	}

	/**
	 * 开始录制
	 */
	public abstract void start(String saveFilePath, CaptureCallback callback);
}

package com.privetix.paidashicore.bean.sound;

/**
 * Contract for a sound player driven by a source path and play, stop, pause, resume, seek and
 * release calls, with one optional listener per operation. Most listeners get onBefore ahead of
 * the action and an after callback once it succeeds; the prepare and progress listeners instead
 * receive the player itself when it is ready or has finished.
 */
public interface SoundPlayer {

	void setOnReleaseListener(OnReleaseListener releaseListener);

	void setOnPauseListener(OnPauseListener pauseListener);

	void setOnProgressListener(OnProgressListener progressListener);

	void setOnPrepareListener(OnPrepareListener prepareListener);

	void setOnResumeListener(OnResumeListener resumeListener);

	void setOnSeekListener(OnSeekListener seekListener);

	void setOnStopListener(OnStopListener stopListener);

	void setOnErrorListener(OnErrorListener errorListener);

	void setSource(String source);

	String getSource();

	int getPosition();

	void play();

	void stop();

	void pause();

	void resume();

	void release();

	void seekTo(int time);
	
	boolean isPlaying() ;
	
	public interface OnReleaseListener {
		void onBefore();

		void onAfter();
	}

	public interface OnResumeListener {
		void onBefore();

		void onAfter();
	}

	public interface OnErrorListener {
		/**
		 * Codes passed to onError name the failed operation, one per player operation from setting
		 * the source through release.
		 */
		int ERROR_RESOURCE = 101;
		int ERROR_PREPARE = 102;
		int ERROR_PLAY = 103;
		int ERROR_STOP = 104;
		int ERROR_SEEK = 105;
		int ERROR_PAUSE = 106;
		int ERROR_RESUME = 107;
		int ERROR_RELEASE = 108;

		void onError(int code, String msg);
	}

	public interface OnSeekListener {
		void onBefore();

		void onAfter(int position);
	}

	public interface OnProgressListener {
		void onBefore();

		void onProgress(int position);

		void onComplete(SoundPlayer player);
	}

	public interface OnPauseListener {
		void onBefore();

		void onAfter();
	}

	public interface OnPrepareListener {
		void onBefore();

		void onPrepared(SoundPlayer player);
	}

	public interface OnStopListener {
		void onBefore();

		void onAfter();
	}

}

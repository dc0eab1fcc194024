/*
 * Plays one audio file at a time through an Android MediaPlayer, while a Timer pushes the position
 * to the progress listener once a second during playback. The prepared flag, set only by
 * PreparedListener, gates play, stop and seekTo, which report an error instead of acting before it
 * is set. pause saves wasPlayingOnPause and pausePosition and rewinds through stop; resume seeks
 * back to them. The helper classes in this package read and write the package-private fields
 * directly, and release nulls both MediaPlayer and timer.
 */
package com.privetix.paidashicore.bean.sound.impl;

import android.media.MediaPlayer;
import android.util.Log;

import com.privetix.paidashicore.bean.sound.SoundPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class MediaSoundPlayer implements SoundPlayer {

	public static final String TAG = "PlaySound";

	/** 原文件路径 */
	private String source;
	/** 是否准备好可以播放 */
	boolean prepared = false;
	/** 定时器 */
	private Timer timer = new Timer();
	/** 播放进度定时器 */
	private TimerTask progressTask;
	/** 时长 */
	int duration;
	/** 当前位置 */
	int position;
	/** 播放进度监听器 */
	OnProgressListener progressListener;
	/** 错误监听器 */
	private OnErrorListener errorListener;
	/** 准备监听器 */
	private OnPrepareListener prepareListener;
	/** 恢复播放监听器 */
	private OnResumeListener resumeListener;
	/** 暂停监听器 */
	private OnPauseListener pauseListener;
	/** 停止监听器 */
	private OnStopListener stopListener;
	/** 释放监听器 */
	private OnReleaseListener releaseListener;
	/** 定位播放监听器 */
	private OnSeekListener seekListener;
	/** 是否正在播放被暂停 */
	private boolean wasPlayingOnPause = false;
	/** 进度定时器是否在执行 */
	private boolean progressActive = false;
	/** 暂停时的播放位置 */
	private int pausePosition;

	public MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Handed to listeners as the SoundPlayer argument, including from CompletionListener.
	 */
	SoundPlayer self = this;

	/**
	 * 准备播放资源文件
	 * 
	 * @param source 文件路径
	 */
	@Override
	public void setSource(String source) {
		// prepare() blocks until the file is readable or throws, and any failure is reported as
		// ERROR_RESOURCE with the source still recorded. The MediaPlayer listeners are attached
		// after prepare(), and prepareListener is called directly here.
		this.source = source;
		try {
			cancelProgressTask();
			mediaPlayer.reset();
			mediaPlayer.setDataSource(this.source);
			mediaPlayer.prepare();

			mediaPlayer.setOnPreparedListener(new PreparedListener(this));
			mediaPlayer.setOnCompletionListener(new CompletionListener(this));
			if (prepareListener != null) {
				prepareListener.onPrepared(self);
			}
		} catch (Exception e) {
			reportError(OnErrorListener.ERROR_RESOURCE, "准备资源文件错误 prepare()" + e.getMessage(), e);
		}
	}

	/**
	 * 取消进度定时器
	 */
	final void cancelProgressTask() {
		// Acts only while progressActive is set, which play sets when it starts playback; purge()
		// drops cancelled tasks from the timer queue.
		if (progressActive) {
			if (progressTask != null) {
				progressTask.cancel();
				progressTask = null;
			}
			timer.purge();
			progressActive = false;
		}
	}

	/**
	 * 获取资源文件路径
	 */
	@Override
	public String getSource() {
		return this.source;
	}

	/**
	 * 获取当前播放时间
	 */
	@Override
	public int getPosition() {
		return position;
	}

	/**
	 * 开始播放资源文件
	 */
	@Override
	public void play() {
		if (!prepared) {
			reportError(OnErrorListener.ERROR_PLAY, "prepare() not init", new RuntimeException("prepare() not init"));
			return;
		}

		if (progressListener != null) {
			progressListener.onBefore();
		}

		try {
			// progressActive is set only when this call starts playback; if the player was already
			// playing the flag keeps its value and decides which branch startProgress takes.
			if (!isPlaying()) {
				mediaPlayer.start();
				progressActive = true;
			}
			startProgress(progressListener);
		} catch (Exception e) {
			reportError(OnErrorListener.ERROR_PLAY, "PlaySound.play() error" + e.getMessage(), e);
		}
	}

	/**
	 * 开始进度记时
	 */
	private void startProgress(OnProgressListener listener) {
		// With progressActive set, any earlier task is replaced by one that runs at once and then
		// every 1000 ms; otherwise the task is cancelled and the listener gets a single position
		// update. Without a listener nothing is scheduled.
		if (listener != null) {
			if (progressActive) {
				if (progressTask != null) {
					progressTask.cancel();
				}
				progressTask = new ProgressTask(this, listener);
				timer.schedule(progressTask, 0, 1000);
			} else {
				progressTask.cancel();
				timer.purge();
				position = mediaPlayer.getCurrentPosition();
				progressListener.onProgress(mediaPlayer.getCurrentPosition());
			}
		}
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop() {
		if (!prepared) {
			reportError(OnErrorListener.ERROR_STOP, "prepare() not init", new RuntimeException("prepare() not init"));
			return;
		}

		if (stopListener != null) {
			stopListener.onBefore();
		}

		try {
			// MediaPlayer is paused rather than stopped, so it stays prepared and play() can start
			// it again without another setSource. The rewind goes to 1 ms, and position records
			// the same value.
			if (progressActive) {
				cancelProgressTask();
				mediaPlayer.pause();
				mediaPlayer.seekTo(1);
			} else {
				mediaPlayer.seekTo(1);
			}
			position = 1;
		} catch (Exception e) {
			reportError(OnErrorListener.ERROR_STOP, "PlaySound.stop() error" + e.getMessage(), e);
			return;
		}

		if (stopListener != null) {
			stopListener.onAfter();
		}
	}

	@Override
	public boolean isPlaying() {
		if (mediaPlayer != null) {
			return mediaPlayer.isPlaying();
		}
		return false;
	}
	
	/**
	 * 定位到某个播放时间
	 */
	@Override
	public void seekTo(int time) {
		if (!prepared) {
			reportError(OnErrorListener.ERROR_SEEK, "PlaySound.seekTo() error: prepare() not init", new RuntimeException("prepare() not init"));
			return;
		}
		if (seekListener != null) {
			seekListener.onBefore();
		}

		try {
			// Start then pause puts an idle player into the paused state before the seek, and
			// play() follows, so playback resumes from the new point: seekTo(30000) on a stopped
			// player reports onProgress(30000) and plays from 30 s.
			if (!isPlaying()) {
				mediaPlayer.start();
			}

			mediaPlayer.pause();
			mediaPlayer.seekTo(time);
			position = time;
			if (progressListener != null) {
				progressListener.onProgress(position);
			}
			cancelProgressTask();
			play();

		} catch (Exception e) {
			reportError(OnErrorListener.ERROR_SEEK, "PlaySound.seekTo() error" + e.getMessage(), e);
			return;
		}
		if (seekListener != null) {
			seekListener.onAfter(time);
		}
	}

	/**
	 * 暂停播放
	 */
	@Override
	public void pause() {
		// onBefore fires even on an unprepared player, but onAfter only after a successful pass.
		if (pauseListener != null) {
			pauseListener.onBefore();
		}
		if (!prepared) {
			return;
		}
		try {
			wasPlayingOnPause = progressActive;
			// The position is read before stop() rewinds to 1 ms; resume returns to it, e.g. a
			// pause at 42000 ms stores 42000.
			pausePosition = mediaPlayer.getCurrentPosition();

			if (isPlaying()) {
				stop();
			}
		} catch (Exception e) {
			reportError(OnErrorListener.ERROR_PAUSE, "PlaySound.onPause() error" + e.getMessage(), e);
			return;
		}
		if (pauseListener != null) {
			pauseListener.onAfter();
		}
	}

	/**
	 * 恢复播放
	 */
	@Override
	public void resume() {
		if (resumeListener != null) {
			resumeListener.onBefore();
		}
		if (!prepared) {
			return;
		}
		try {
			// seekTo already calls play(), so the extra play() for wasPlayingOnPause finds the
			// player running and only restarts the progress task. Clearing pausePosition makes a
			// second resume only restore the flag.
			progressActive = wasPlayingOnPause;

			if (pausePosition > 0) {
				seekTo(pausePosition);
				position = pausePosition;
				pausePosition = 0;

				if (wasPlayingOnPause) {
					play();
				}
			}
		} catch (Exception e) {
			reportError(OnErrorListener.ERROR_RESUME, "PlaySound.onResume() error" + e.getMessage(), e);
			return;
		}
		if (resumeListener != null) {
			resumeListener.onAfter();
		}
	}

	/**
	 * 释放播放器资源，将停止所有监听响应
	 */
	@Override
	public void release() {
		// Captured first because the fields are cleared below, so onAfter still reaches it. On an
		// unprepared player only the MediaPlayer and timer are freed, and onAfter is not called.
		OnReleaseListener listener = releaseListener;
		if (releaseListener != null) {
			releaseListener.onBefore();
		}
		if (!prepared) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			return;
		}
		try {
			if (isPlaying()) {
				stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
			timer.cancel();
			timer = null;
			progressTask = null;
			progressListener = null;
			errorListener = null;
			prepareListener = null;
			pauseListener = null;
			resumeListener = null;
			releaseListener = null;
			stopListener = null;
			seekListener = null;
		} catch (Exception e) {
			reportError(OnErrorListener.ERROR_RELEASE, "PlaySound.release() error" + e.getMessage(), e);
			return;
		}
		if (listener != null) {
			listener.onAfter();
		}
	}

	/**
	 * 若有错误监听则响应，否则仅打印日志
	 */
	public void reportError(int code, String msg, Exception e) {
		// Listeners receive only the code and message; without one, only the message is logged.
		if (errorListener != null) {
			errorListener.onError(code, msg);
		} else {
			Log.e(TAG, msg);
		}
	}

	/**
	 * 将时长格式化为 分:秒
	 */
	public String formatPosition() {
		// duration is in milliseconds and seconds are not zero-padded: 125000 gives 2:5.
		int dur = duration / 1000;
		return dur / 60 + ":" + dur % 60;
	}

	/**
	 * 播放进度监听器
	 */
	@Override
	public void setOnProgressListener(OnProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * 出错监听器
	 */
	@Override
	public void setOnErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	/**
	 * 资源文件准备完毕监听器
	 */
	@Override
	public void setOnPrepareListener(OnPrepareListener prepareListener) {
		this.prepareListener = prepareListener;
	}

	/**
	 * 暂停监听
	 */
	@Override
	public void setOnPauseListener(OnPauseListener pauseListener) {
		this.pauseListener = pauseListener;
	}

	/**
	 * 恢复播放监听
	 */
	@Override
	public void setOnResumeListener(OnResumeListener resumeListener) {
		this.resumeListener = resumeListener;
	}

	/**
	 * 释放资源监听
	 */
	@Override
	public void setOnReleaseListener(OnReleaseListener releaseListener) {
		this.releaseListener = releaseListener;
	}

	/**
	 * 停止播放监听
	 */
	@Override
	public void setOnStopListener(OnStopListener stopListener) {
		this.stopListener = stopListener;
	}

	/**
	 * 定位监听
	 */
	@Override
	public void setOnSeekListener(OnSeekListener seekListener) {
		this.seekListener = seekListener;
	}
}

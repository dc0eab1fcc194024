package com.privetix.system.beans.player.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.system.beans.player.PlayerListener;
import com.privetix.system.beans.player.PlayerState;
import com.privetix.system.api.PlayerController;
import com.privetix.system.video.IVideoPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Displays video through a {@link MediaPlayer} rendered on a {@link SurfaceView},
 * with the controls overlay added on top of it.
 */
public class VideoPlayer extends RelativeLayout implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, IVideoPlayer {
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	MediaPlayer mediaPlayer;
	PlayerControlView controls;
	PlayerListener eventListener;

	private ProgressTask progressTask;

	/** Container to allow resizing of video */
	private RelativeLayout container;

	/** Original container where the view was added, used in FullScreen */
	ViewGroup originalParent;
	private ViewGroup fullscreenParent;

	/** Indicates that surface is created and we're ready to display video data */
	private boolean surfaceReady, prepared;

	private String title;

	private PlayerState state;

	private String source;

	private Timer timer;
	int lastPosition;

	/**
	 * Seek state; playback restarts after a completed seek when resumeAfterSeek is set
	 */
	boolean seeking, resumeAfterSeek;
	Runnable seekDoneAction;

	/**
	 * When both are set, clicks on the video are ignored
	 */
	boolean controlsHidden = false, touchLocked;

	/** Value saved to allow restoring after going FullScreen */
	private int savedOrientation;

	/** Is current video displayed at full screen */
	private boolean fullscreen;

	/** Actual size of the video */
	int videoWidth, videoHeight;

	private final int progressIntervalMs = 200;
	private Runnable progressAction;

	public VideoPlayer(Context context) {
		this(context, null);
		setBackgroundColor(Color.BLACK);
	}

	public VideoPlayer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Only the container is added here; the controls are added later in onAttachedToWindow, so
	 * they are drawn above the video surface.
	 */
	public VideoPlayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		state = PlayerState.IDLE;
		lastPosition = 0;
		timer = new Timer();
		seekDoneAction = new PauseSeekTask(this);
		progressAction = new ProgressUpdater(this);
		// Put all elements inside container which can be resized
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		container = new RelativeLayout(context);
		addView(container, relParams);
		(container).setGravity(Gravity.CENTER);

		surfaceView = new SurfaceView(getContext());
		container.addView(surfaceView);
		surfaceHolder = surfaceView.getHolder();
		// Video can only be loaded after surfaceCreated fires; until then setUrl just stores the
		// source.
		surfaceHolder.addCallback(this);
		// Older Android versions need this for MediaPlayer output; newer versions set it
		// themselves and ignore it.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		container.setOnClickListener(new PlayToggleClickListener(this));

	}

	/**
	 * Every call notifies both the controls and the listener, even when the state has not changed.
	 */
	public void setState(PlayerState state) {
		this.state = state;
		if (controls != null) {
			controls.setState(state, true);
		}
		if (eventListener != null) {
			eventListener.onStatus(state);
		}
	}

	/**
	 * Show or hide play/pause overlays
	 *
	 * @param hidden
	 */
	@Override
	public void setControlsHidden(boolean hidden) {
		// Stored so that controls created later in createControls also start hidden.
		controlsHidden = hidden;
		if (controls != null) {
			controls.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Controls are created only on the first attach, so moving the view in and out of
		// fullscreen reuses them.
		if (controls == null) {
			createControls();
		}
	}

	/**
	 * The title set through setTitle must be set before the first attach, because it is passed in
	 * here.
	 */
	private void createControls() {
		controls = new PlayerControlView(getContext(), title);
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(controls, relParams);
		controls.setListener(this);
		if (controlsHidden) {
			controls.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isControlsHidden() {
		return controlsHidden;
	}

	/**
	 * Fits the video surface into this view, keeping the video's aspect ratio
	 */
	public void updateVideoLayout() {
		// Skipped until the video size is known. Example: a 1280x720 video in a 1080x1920 parent
		// has ratio 1.78 > 0.5625, so the width stays 1080 and the height is 720*1080/1280 = 607.
		if (videoHeight > 0 && videoWidth > 0) {
			float videoRatio = (float) videoWidth / videoHeight;
			int parentWidth = getWidth();
			int parentHeight = getHeight();
			float parentRatio = (float) parentWidth / parentHeight;
			int width = parentWidth, height = parentHeight;
			// A narrower video keeps the full height. Example: a 4:3 video in a 1920x1080 parent
			// gets width 1080*1.333 = 1440.
			if (videoRatio < parentRatio) {
				// use bands on the sides
				width = (int) (parentHeight * videoRatio);
			} else {
				// use bands above and below
				height = videoHeight * parentWidth / videoWidth;
			}
			// resize video window
			ViewGroup.LayoutParams linearParams = surfaceView.getLayoutParams();
			linearParams.width = width;
			linearParams.height = height;
			surfaceView.setLayoutParams(linearParams);
		}
	}

	/** Tells if the video is paused */
	public boolean isPaused() {
		return state.equals(PlayerState.PAUSE);
	}

	@Override
	public boolean isInPlayState() {
		return state.equals(PlayerState.PLAY);
	}

	@Override
	public boolean isPrepared() {
		return prepared;
	}

	private void startProgressTimer() {
		// At most one progress task is scheduled at a time.
		stopProgressTimer();
		progressTask = new ProgressTask();
		timer.schedule(progressTask, progressIntervalMs, progressIntervalMs);
	}

	private void stopProgressTimer() {
		if (progressTask != null) {
			progressTask.cancel();
			progressTask = null;
		}
		timer.purge();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println("player surfaceCreated");
		surfaceReady = true;
		// Loads a source that was set before the surface existed.
		if (source != null && !isPrepared())
			setUrl(source);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		System.out.println("player surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("player surfaceDestroyed");
		surfaceReady = false;
		// The player is released with its surface and prepared is cleared, so surfaceCreated
		// reloads the same source.
		releaseMediaPlayer();
	}

	@Override
	public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		return false;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		// The code is passed as a string. Returning false makes MediaPlayer call onCompletion.
		if (eventListener != null)
			return eventListener.onError(what + "");
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		prepared = true;
		setProgress(lastPosition);
		controls.positionText.setText(TimeFormatter.format(mediaPlayer.getDuration()));
		// READY, not PLAY: playback waits for start(), and isInPlayState() reports only PLAY.
		setState(PlayerState.READY);
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (eventListener != null)
			eventListener.onCompletion();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (eventListener != null)
			eventListener.onBufferingUpdate(percent);
		if (state != PlayerState.PLAY)
			setState(PlayerState.BUFFERING);
	}

	@Override
	public void setUrl(String url) {
		// Kept even without a surface so surfaceCreated can load it later.
		source = url;
		if (surfaceReady) {
			// Each call releases the previous player and resets the state to IDLE.
			createMediaPlayer();
			try {
				mediaPlayer.setDataSource(url);
				mediaPlayer.setDisplay(surfaceHolder);
				// onPrepared reports READY when loading finishes. On an exception the state stays
				// IDLE.
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void createMediaPlayer() {
		releaseMediaPlayer();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
		mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
	}

	@Override
	public void start() {
		// Ignored until onPrepared has run.
		if (isPrepared()) {
			mediaPlayer.start();
			setState(PlayerState.PLAY);
			startProgressTimer();
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			setState(PlayerState.PAUSE);
		}
	}

	@Override
	public void stop() {
		// Rewinds to the start and leaves playback paused; the MediaPlayer itself is kept.
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
			setState(PlayerState.PAUSE);
		}
	}

	@Override
	public void setProgress(int progress) {
		// progress is in milliseconds. The listener gets it as a fraction of the duration, e.g.
		// 30000 of 120000 gives 0.25.
		if (isPrepared()) {
			mediaPlayer.seekTo(progress);
		}
		if (eventListener != null && getVideoDuration() > 0) {
			float prg = progress / (float) getVideoDuration();
			eventListener.onProgress(prg);
		}
	}

	@Override
	public PlayerState getPlayerInfo() {
		return state;
	}

	/** Duration of the prepared video, 0 when not prepared */
	@Override
	public long getVideoDuration() {
		return isPrepared() ? mediaPlayer.getDuration() : 0;
	}

	@Override
	public void release() {
		// After this the Timer rejects new tasks, so this instance must not be started again.
		releaseMediaPlayer();
		if (timer != null) {
			timer.cancel();
		}
		source = null;
	}

	private void releaseMediaPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			prepared = false;
		}
		if (progressTask != null) {
			progressTask.cancel();
			timer.purge();
		}
		setState(PlayerState.IDLE);
	}

	/**
	 * Adds this view to the given container on the UI thread
	 */
	@Override
	public void setContainer(ViewGroup parentContainer) {
		// originalParent is set inside the task, and setFullscreen needs it.
		ThreadUtils.runOnUiThread(new AttachToParentTask(this, parentContainer));
	}

	@Override
	public void setListener(PlayerListener listener) {
		this.eventListener = listener;
	}

	/**
	 * Needs an Activity context and a completed setContainer. Fullscreen moves this view into the
	 * content view (or the view from setFullscreenParent) and forces landscape.
	 */
	@Override
	public void setFullscreen(boolean isFull) {
		fullscreen = isFull;
		final Activity activity = (Activity) getContext();

		pause();

		if (isFull) {
			if (fullscreenParent == null)
				fullscreenParent = (ViewGroup) activity.findViewById(android.R.id.content);
			originalParent.removeView(this);
			fullscreenParent.addView(this, new ViewGroup.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			// Saved before forcing landscape so leaving fullscreen can restore it.
			savedOrientation = activity.getRequestedOrientation();
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// Lets SeekCompleteListener restart playback after a seek that set seeking.
			resumeAfterSeek = true;
		} else {
			// Assumes fullscreen was entered before, or setFullscreenParent set it.
			activity.setRequestedOrientation(savedOrientation);
			fullscreenParent.removeView(this);
			originalParent.addView(this, new ViewGroup.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		if (controls != null) {
			controls.setFullScreen(isFull);
		}
		if (eventListener != null)
			eventListener.onFullScreen(isFull);
	}

	@Override
	public int getPlaybackPosition() {
		// Current position in ms; before preparation, the last position ProgressUpdater stored.
		return isPrepared() ? mediaPlayer.getCurrentPosition() : lastPosition;
	}

	@Override
	public void setFullscreenParent(ViewGroup attachParent) {
		this.fullscreenParent = attachParent;
	}

	/**
	 * Runs on the Timer thread, so UI work is handed to progressAction on the UI thread.
	 */
	private class ProgressTask extends TimerTask {
		@Override
		public void run() {
			MediaPlayer player = mediaPlayer;
			if (isPrepared() && player != null) {
				try {
					if (player.isPlaying()) {
						ThreadUtils.runOnUiThread(progressAction);
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void seekTo(int value) {
	}

	@Override
	public int getDisplayWidth() {
		return 0;
	}

	@Override
	public boolean isPlaying() {
		return false;
	}

	@Override
	public boolean isFullscreen() {
		return fullscreen;
	}

	@Override
	public boolean isTouchLocked() {
		return touchLocked;
	}

	@Override
	public void setTouchLocked(boolean touchLocked) {
		this.touchLocked = touchLocked;
	}

	/**
	 * The values go to MediaPlayer.setVolume as left and right channel volumes, normally 0.0 to
	 * 1.0.
	 */
	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		if (mediaPlayer != null)
			mediaPlayer.setVolume(leftVolume, rightVolume);
	}

	@Override
	public int getDisplayHeight() {
		return 0;
	}

	@Override
	public int getDuration() {
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		// Current playback position in ms, or 0 without a player.
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}

	@Override
	public void onClickFullscreen() {
		setFullscreen(!fullscreen);
	}

	@Override
	public void onPrepare() {
		if (source != null) {
			setUrl(source);
		}
	}

	@Override
	public void onPauseOrResume(boolean pause) {
		if (pause) {
			pause();
		} else {
			start();
		}
	}

	@Override
	public void onSeekStarted() {
	}

	@Override
	public void onSeek(int position) {
		setProgress(position);
	}

	@Override
	public void onSeekStopped() {
	}
}

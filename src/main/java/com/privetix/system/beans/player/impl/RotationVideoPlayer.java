/*
 * Plays one URL through a MediaPlayer drawn onto a TextureView, with a PlayerControlView overlay
 * added on first attach; it can also rotate the picture and move itself into a full-screen
 * container. Loading depends on two conditions: setUrl builds a MediaPlayer and calls prepareAsync
 * only once the surface is ready, and the surface callback replays a stored URL when the surface
 * arrives later. onPrepared marks the player prepared and applies any position requested before
 * then. Play, pause and seek requests go through start, pause and setProgress, and each state
 * change reaches both the controller and the listener through setState. While playing, a Timer
 * task posts a progress updater to the UI thread every 200 ms.
 */
package com.privetix.system.beans.player.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;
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

@SuppressLint("NewApi")
public class RotationVideoPlayer extends RelativeLayout implements OnBufferingUpdateListener, OnCompletionListener,
        OnErrorListener, OnInfoListener, OnPreparedListener, SurfaceTextureListener,
        IVideoPlayer {

    /**
     * Set before attach, it is applied when initController builds the overlay; after that,
     * setControlsHidden toggles the overlay's visibility directly.
     */
    boolean              controllerHidden   = false;
    PlayerControlView    controller;
    Runnable resizeTask = new RotationResizeTask(this);
    PlayerListener       listener;
    boolean              restartAfterSeek;
    ViewGroup            parentContainer;
    /**
     * Replaced on every load and nulled by releasePlayer, so callers check it for null or rely on
     * prepared, which releasePlayer clears at the same moment.
     */
    MediaPlayer          mediaPlayer;
    int                  videoHeight;
    /**
     * Only stored and returned here.
     */
    boolean              touchLocked;
    int                  videoWidth;
    private TextureView  textureView;
    private Surface      surface;
    private String       dataSource;
    /**
     * True between onSurfaceTextureAvailable and onSurfaceTextureDestroyed; setUrl only loads
     * while it is set.
     */
    private boolean      surfaceReady;
    /**
     * Set in onPrepared and cleared whenever releasePlayer discards the MediaPlayer; start, pause,
     * stop and setProgress's seek do nothing while it is false.
     */
    private boolean      prepared;
    /**
     * Reported by getPlaybackPosition until the player is prepared.
     */
    int                  lastPosition       = 0;
    /**
     * Requested orientation in effect before full screen was entered; restored on exit for wide
     * videos.
     */
    private int          savedOrientation;
    private ViewGroup    fullScreenContainer;
    /**
     * Seek position requested before preparation, applied by onPrepared; pause also records the
     * current position here.
     */
    private int          savedPosition;
    /**
     * Set when setProgress issues a real seek; while it is true, start defers playback.
     */
    boolean              seekPending;
    private RelativeLayout rootLayout;
    private String       title;
    private PlayerState state = PlayerState.IDLE;
    /**
     * Both the first delay and the period of ProgressTask, in milliseconds.
     */
    private final int    progressIntervalMs = 200;
    /**
     * Once release cancels this Timer it cannot schedule again, so startProgressTimer
     * would then throw IllegalStateException.
     */
    private Timer        progressTimer      = new Timer();
    private ProgressTask progressTask;
    private boolean      fullScreen;
    private float        volumeLeft         = 1;
    private float        volumeRight        = 1;
    /**
     * Current TextureView rotation in degrees; resetVideoSize treats 0 and 180 as upright and
     * every other value as sideways.
     */
    private int          rotation;
    private Runnable     progressUpdater    = new RotationProgressUpdater(this);
    private int          viewWidth;  //用户看到达显示区域大小
    private int          viewHeight;

    public RotationVideoPlayer(Context context) {
        this(context, null);
    }

    public RotationVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotationVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#000000"));
        rootLayout = new RelativeLayout(context);
        addView(rootLayout, -1, -1);
        rootLayout.setGravity(Gravity.CENTER);
        textureView = new TextureView(getContext());
        // Placeholder size; resetVideoSize replaces these layout params once the video and view
        // sizes are known.
        rootLayout.addView(textureView, 600, 2000);
        textureView.setSurfaceTextureListener(this);
        // The player exists from here on, but it only gets a data source in setUrl once the
        // surface is ready.
        initMediaPlayer();
        rootLayout.setOnClickListener(new RotationClickListener(this));

    }


    @Override
    public boolean isTouchLocked() {
        return touchLocked;
    }


    @Override
    public void setTouchLocked(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }


    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        volumeLeft = leftVolume;
        volumeRight = rightVolume;
        // Storing the values first lets initMediaPlayer reapply them to every new MediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }


    @Override
    public int getDisplayWidth() {
        return viewWidth;
    }


    @Override
    public int getDisplayHeight() {
        return viewHeight;
    }


    @Override
    public int getCurrentPosition() {
        // Unlike getPlaybackPosition, this asks the MediaPlayer even before preparation.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }


    @Override
    public boolean isControlsHidden() {
        return controllerHidden;
    }


    @Override
    public void setControlsHidden(boolean hidden) {
        controllerHidden = hidden;
        // Before the first attach the controller does not exist yet, so only the flag is stored.
        if (controller != null) {
            controller.setVisibility(hidden ? GONE : VISIBLE);
        }
    }


    private void initMediaPlayer() {
        // Releasing first keeps at most one MediaPlayer alive; it also drops prepared and reports
        // IDLE.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(new RotationVideoSizeListener(this));
        mediaPlayer.setOnSeekCompleteListener(new RotationSeekCompleteListener(this));
        // Reapplies volumes set earlier, including any set while no player existed.
        mediaPlayer.setVolume(volumeLeft, volumeRight);
    }


    public boolean isPaused() {
        return state.equals(PlayerState.PAUSE);
    }


    @Override
    public boolean isFullscreen() {
        return fullScreen;
    }

    /**
     * Sizes and scales the TextureView for the current rotation. Upright, it fits the video's
     * aspect ratio into the grandparent's size when there is one, otherwise into this view's size.
     * For example, a 1920x1080 video in a 1080x1920 area compares ratio 1.78 with 0.5625, which
     * gives width 1080 and height 1080*1080/1920 = 607. Sideways, it takes this view's full size.
     * In the upright case nothing changes until both video dimensions are positive.
     */
    public void resetVideoSize() {
        int orientation = rotation;
        if (orientation == 0 || orientation == 180) {
            if (videoHeight > 0 && videoWidth > 0) {
                float videoRation = (float) videoWidth / (float) videoHeight;
                int tmpWidth = getWidth();
                int tmpHeight = getHeight();
                if (getParent() != null && getParent().getParent() != null) {
                    tmpWidth = ((View) getParent().getParent()).getWidth();
                    tmpHeight = ((View) getParent().getParent()).getHeight();
                }
                float realRatio = (float) tmpWidth / (float) tmpHeight;
                // A video narrower in ratio than the area fills the height; otherwise it fills the
                // width.
                if (videoRation < realRatio) {
                    viewHeight = tmpHeight;
                    viewWidth = (int) (viewHeight * videoRation);
                } else {
                    viewWidth = tmpWidth;
                    // Integer arithmetic truncates the height here.
                    viewHeight = videoHeight * viewWidth / videoWidth;
                }
                ViewGroup.LayoutParams lp = textureView.getLayoutParams();
                lp.width = viewWidth;
                lp.height = viewHeight;
                textureView.setLayoutParams(lp);
                // getWidth and getHeight still return the size from the last layout pass, because
                // new layout params only take effect at the next layout.
                float scaleX = (float) viewWidth / textureView.getWidth();
                float scaleY = (float) viewHeight / textureView.getHeight();
                textureView.setScaleX(scaleX);
                textureView.setScaleY(scaleY);
                Log.d("@@@@", orientation + "--scaleX=" + (float) viewWidth / textureView.getWidth() + "scaleY=" + (float) viewWidth / textureView.getHeight());
            }
        } else {
            // A view turned 90 or 270 degrees swaps width and height on screen, which is why the
            // scale factors below divide the height by the texture width and the width by the
            // texture height.
            viewHeight = getHeight();
            viewWidth = getWidth();
            if (getParent() != null && getParent().getParent() != null) {
                // When the texture already has exactly this size, the height is reduced by one
                // pixel so the requested size differs from the current one.
                if (viewHeight == textureView.getHeight() && viewWidth == textureView.getWidth()) {
                    viewHeight -= 1;
                }
            }
            ViewGroup.LayoutParams lp = textureView.getLayoutParams();
            lp.width = viewWidth;
            lp.height = viewHeight;
            textureView.setLayoutParams(lp);
            float scaleX = (float) viewHeight / textureView.getWidth();
            float scaleY = (float) viewWidth / textureView.getHeight();
            textureView.setScaleX(scaleX);
            textureView.setScaleY(scaleY);
            Log.d("@@@@", orientation + "----scaleX=" + (float) viewHeight / textureView.getWidth() + "scaleY=" + (float) viewWidth / textureView.getHeight());
        }

        Log.d("@@@@ resetVideoSize", "textureview width=" + textureView.getWidth() + "==============textureview height=" + textureView.getHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controller is built on the first attach only and receives the title set by then.
        if (controller == null) {
            initController();
        }
    }


    private void initController() {
        controller = new PlayerControlView(getContext(), title);
        LayoutParams params = new LayoutParams(-1, -1);
        addView(controller, params);
        controller.setListener(this);
        if (controllerHidden) {
            controller.setVisibility(GONE);
        }
    }

    public int getVideoRotation() {
        return rotation;
    }


    /**
     * Takes a rotation in degrees, not a playback position; nothing happens without a MediaPlayer
     * or when the angle is unchanged, otherwise the TextureView is rotated and resized.
     */
    @Override
    public void seekTo(int rotation) {
        if (mediaPlayer != null) {
            if (rotation != this.rotation) {
                this.rotation = rotation;
                textureView.setRotation(rotation);
                resetVideoSize();
            }
        }
    }

    private void applyRotation(int rotation, int pivotX, int pivotY) {
        textureView.setRotation(rotation);
    }


    /**
     * Resizes the TextureView so the video fits this view at the given rotation, swapping the
     * available width and height for 90 and 270. For example, a 1920x1080 video (ratio 0.5625) in
     * a 1080x1920 view at 0 degrees gives fitHeight 1080*0.5625 = 607, which is below 1920, so the
     * size becomes 1080x607. It reads the video size from mediaPlayer, which must not be null.
     */
    private void fitVideoToRotation(int rotation) {
        double videoRatio = (double) mediaPlayer.getVideoHeight() / mediaPlayer.getVideoWidth();
        // Calculate the fit width and height of the transformed video
        int fitWidth, fitHeight;
        if (rotation == 90 || rotation == 270) {
            fitWidth = getHeight();
            fitHeight = getWidth();
        } else {
            fitWidth = getWidth();
            fitHeight = getHeight();
        }
        if (fitHeight > (int) (fitWidth * videoRatio)) {
            fitHeight = (int) (fitWidth * videoRatio);
        } else {
            fitWidth = (int) (fitHeight / videoRatio);
        }

        // Calculate the scale factor
        float hScale = (float) fitWidth / (float) textureView.getMeasuredWidth();
        float vScale = (float) fitHeight / (float) textureView.getMeasuredHeight();
        textureView.setRotation(rotation);
        LayoutParams params = new LayoutParams(fitWidth, fitHeight);
        textureView.setLayoutParams(params);
    }


    /**
     * Stores the URL and, only when the surface is ready, builds a fresh MediaPlayer and starts
     * asynchronous preparation, after which onPrepared runs. Without a surface, the URL waits for
     * onSurfaceTextureAvailable. Failures are only printed and leave the player unprepared and
     * IDLE.
     */
    @Override
    public void setUrl(String url) {
        dataSource = url;
        if (surfaceReady) {
            initMediaPlayer();
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setSurface(surface);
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


    @Override
    public boolean isPrepared() {
        return prepared;
    }


    @Override
    public void start() {
        // Does nothing until prepared. While a seek from setProgress is pending, RotationPlayTask is
        // posted 200 ms later instead.
        if (isPrepared()) {
            if (seekPending) {
                ThreadUtils.postOnUiDelayed(new RotationPlayTask(this), 200L);
            } else {
                // The progress Timer is started only here, so progress updates begin with
                // playback.
                mediaPlayer.start();
                setState(PlayerState.PLAY);
                startProgressTimer();
            }
        }
    }

    /**
     * Cancelling first keeps at most one ProgressTask scheduled; it first fires after 200 ms and
     * then every 200 ms.
     */
    private void startProgressTimer() {
        cancelProgressTimer();
        progressTask = new ProgressTask();
        progressTimer.schedule(progressTask, progressIntervalMs, progressIntervalMs);
    }

    private void cancelProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        // purge removes cancelled tasks from the Timer's queue.
        progressTimer.purge();
    }

    /**
     * Notifies controller and listener on every call, even when the state is unchanged.
     */
    public void setState(PlayerState state) {
        this.state = state;
        if (controller != null) {
            controller.setState(state, true);
        }
        if (listener != null) {
            listener.onStatus(state);
        }
    }


    @Override
    public void pause() {
        if (mediaPlayer != null) {
            if (isPrepared()) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    setState(PlayerState.PAUSE);
                }
                // The position is recorded whether or not the player was playing.
                savedPosition = mediaPlayer.getCurrentPosition();
            }
        }
    }


    @Override
    public void stop() {
        if (mediaPlayer != null) {
            if (isPrepared()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                setState(PlayerState.PAUSE);
            }
        }
    }


    /**
     * When prepared, seeks at once and marks the seek pending so start waits; before preparation,
     * the position is kept for onPrepared. The listener gets the position as a fraction of the
     * duration, and only once the duration is known: 30000 of 120000 ms gives 0.25.
     */
    @Override
    public void setProgress(int progress) {
        Log.d("@@@@", "seek " + progress + "-----------" + isPrepared());
        seekPending = false;
        if (isPrepared()) {
            mediaPlayer.seekTo(progress);
            seekPending = true;
            savedPosition = 0;
            Log.d("playerseek", mediaPlayer.getCurrentPosition() + " ================= " + progress);
        } else {
            savedPosition = progress;
        }
        if (listener != null && getVideoDuration() > 0) {
            float myProgress = (float) progress / (float) getVideoDuration();
            listener.onProgress(myProgress);
        }
    }


    @Override
    public PlayerState getPlayerInfo() {
        return state;
    }


    @Override
    public long getVideoDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }


    @Override
    public int getPlaybackPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : lastPosition;
    }


    /**
     * Moves this view between parentContainer and the activity's content view. The context must be
     * an Activity. parentContainer must already be set, and fullScreenContainer must be set when
     * leaving full screen. stop() pauses playback first.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullScreen = fullscreen;
        Activity activity = (Activity) getContext();
        stop();
        if (fullscreen) {
            // Full screen always shows the video upright, so any rotation is undone through
            // fitVideoToRotation first.
            if (rotation != 0) {
                fitVideoToRotation(0);
                rotation = 0;
            }
            if (fullScreenContainer == null) {
                fullScreenContainer = (ViewGroup) activity.findViewById(android.R.id.content);
            }
            // Only wide videos force landscape, and only they restore savedOrientation on exit, so
            // the two checks depend on the video size staying the same.
            if (videoWidth > videoHeight) {
                savedOrientation = activity.getRequestedOrientation();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            parentContainer.removeView(this);
            fullScreenContainer.addView(this, new ViewGroup.LayoutParams(-1, -1));
            restartAfterSeek = true;
        } else {
            if (videoWidth > videoHeight) {
                activity.setRequestedOrientation(savedOrientation);
            }
            fullScreenContainer.removeView(this);
            parentContainer.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
        if (controller != null) {
            controller.setFullScreen(fullscreen);
        }
        if (listener != null) {
            listener.onFullScreen(fullscreen);
        }
    }


    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }


    @Override
    public void release() {
        // Clearing dataSource below stops onSurfaceTextureAvailable and onPrepare from reloading
        // the old URL.
        releasePlayer();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        dataSource = null;
    }


    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setSurface(null);
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTimer.purge();
        }
        // IDLE is reported even when no player existed, as on the first call from the constructor.
        setState(PlayerState.IDLE);
    }


    @Override
    public void setContainer(ViewGroup viewGroup) {
        // The attach work is handed to the UI thread, where view hierarchy changes must happen.
        ThreadUtils.runOnUiThread(new RotationAttachTask(this, viewGroup));
    }


    @Override
    public void setFullscreenParent(ViewGroup container) {
        // Set here, it takes the place of the content-view lookup in setFullscreen.
        this.fullScreenContainer = container;
    }


    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isInPlayState() {
        return state.equals(PlayerState.PLAY);
    }


    public boolean supportsRotation() {
        return true;
    }


    /**
     * Runs on the Timer's background thread, so it only checks whether the player is playing and
     * posts progressUpdater to the UI thread for any view work.
     */
    private class ProgressTask extends TimerTask {

        @Override
        public void run() {
            if (isPrepared()) {
                // A local copy guards against the UI thread nulling mediaPlayer between the check
                // and the call; the catch covers a player released in that gap.
                MediaPlayer player = mediaPlayer;
                try {
                    if (player != null && player.isPlaying()) {
                        ThreadUtils.runOnUiThread(progressUpdater);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Passes an empty error code. Without a listener this returns false, so MediaPlayer then calls
        // onCompletion.
        return listener != null ? listener.onError("") : false;
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The controller must already exist, so the view must have been attached before
        // preparation finishes.
        controller.positionText.setText(TimeFormatter.format(mediaPlayer.getDuration()));
        // prepared is set before setProgress so that the saved position is sought now instead of
        // being stored again.
        prepared = true;
        setProgress(savedPosition);
        setState(PlayerState.READY);
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onCompletion();
        }
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
        // BUFFERING is reported on every update except during playback, including at 100%.
        if (state != PlayerState.PLAY) {
            setState(PlayerState.BUFFERING);
        }
    }


    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A Surface left from an earlier texture is released before the new one is wrapped.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        surface = new Surface(surfaceTexture);
        surfaceReady = true;
        // Reloads a URL given while no surface existed, or one whose player was discarded when the
        // previous surface was destroyed.
        if (dataSource != null && !isPrepared()) {
            setUrl(dataSource);
        }
    }


    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("@@@@", "onSurfaceTextureSizeChangedwidth=" + width + "------- height=" + height + "---textview.width=" + textureView.getWidth() + "---height=" + textureView.getHeight());
        // The buffer takes the video's own size, and resetVideoSize then rescales the view.
        surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
        resetVideoSize();
    }


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released together with the surface it was drawing into; returning true
        // lets the TextureView release the SurfaceTexture.
        surfaceReady = false;
        if (surface != null) {
            releasePlayer();
            surface.release();
            surface = null;
        }
        return true;
    }


    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }


    @Override
    public boolean isPlaying() {
        // Reads the recorded state rather than asking the MediaPlayer.
        return state == PlayerState.PLAY;
    }

    @Override
    public int getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onClickFullscreen() {
        setFullscreen(!fullScreen);
    }

    @Override
    public void onPrepare() {
        // Reloads the last URL, which builds a new MediaPlayer through setUrl.
        if (dataSource != null) {
            setUrl(dataSource);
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

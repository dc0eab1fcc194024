/*
 * Wraps an Android MediaPlayer and drives the playback UI around it: a control bar with a seek bar
 * and time texts, a loading view, a toggle icon, an error text and a subtitle display. playUrl or
 * setVideoUri go through openVideo, which resets per-video state and starts an asynchronous
 * prepare. onPrepared then checks the video size, picks rotation values from the shared
 * OrientationSettings and the timed Cue list, and starts playback. The player callbacks, the seek
 * bar listener, a repeating progress timer and a delayed load check all update the same flags
 * (prepared, completed, loadPending, seekPending), and those flags decide how taps, errors and
 * timeouts are handled. The views given to the setters must be set before any video is opened,
 * because resetPlayer and the UI helpers use them without null checks.
 */
package com.privetix.apvideoplayer.videoview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.apvideoplayer.ResourceIds;
import com.privetix.apvideoplayer.layout.AnimationCallback;
import com.privetix.apvideoplayer.layout.BarLayoutHandler;
import com.privetix.apvideoplayer.subtitle.TimeFormatter;
import com.privetix.apvideoplayer.common.Cue;
import com.privetix.apvideoplayer.common.Orientation;
import com.privetix.apvideoplayer.common.OrientationSettings;
import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;
import com.privetix.apvideoplayer.player.PlayerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放控制器
 */
public class VideoView implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener,
        AnimationCallback {

    protected final String logTag = "info--VideoView";

    protected Context context;
    protected Uri videoUri;
    protected String videoUrl;

    /**
     * The search in updateSegmentByTime stops at the first later cue, so it relies on the cues
     * being in ascending time order.
     */
    protected ArrayList<Cue> segments;
    protected Cue currentSegment;

    protected int surfaceWidth;
    protected int surfaceHeight;
    /**
     * -1 means no cue has been chosen yet; resetPlayer sets it back so that the next lookup
     * restarts from the middle of the list.
     */
    private int segmentIndex = -1;

    protected int videoRotation = 0;
    protected int rotationAngle;
    protected int rotationDegrees = 0;

    protected int fittedWidth;
    protected int fittedHeight;
    private int checkCount;
    /**
     * Set by onCompletion and cleared by onPrepared and seekToPosition. While it is set, a toggle
     * tap restarts the video instead of resuming it, and resetTimeDisplay keeps the duration text.
     */
    boolean completed;

    /**
     * stopTimer nulls this because a cancelled java.util.Timer cannot schedule again; startTimer
     * then builds a new one.
     */
    private Timer progressTimer = new Timer();

    protected final int intervalMs = 50;
    protected final int timeoutMs = 3000;

    long startTime;
    private int lastPosition;
    private int retryCount;

    private View loadingView;
    protected TextView errorText;
    protected View toggleIcon;

    /**
     * True only from onPrepared until resetPlayer, stopPlayback, a non-zero showMsg or a player
     * error clears it. Seeks, pause, getDuration and the tap handler check it.
     */
    public boolean prepared;
    private boolean autoPlay;
    protected boolean initialized;

    protected LinearLayout controlBar;
    protected FrameLayout containerLayout;
    protected BarLayoutHandler layoutHelper;

    protected SubtitleDisplay subtitleDisplay;

    private FrameLayout.LayoutParams layoutParams;

    protected int videoWidth;
    protected int videoHeight;
    private int bufferPercent;
    Handler checkHandler;

    protected boolean stopped = false;

    public MediaPlayer mediaPlayer;

    @SuppressWarnings("unused")
    SeekBar progressBar;

    @SuppressWarnings("unused")
    TextView currentTimeText;

    @SuppressWarnings("unused")
    TextView durationText;

    /** 播放位置 */
    protected int playPosition = 0;
    public int seekOffset;
    /**
     * Set by playUrl and cleared by onPrepared (when the size is non-zero) or by onLoadTimeout.
     * While it is set, error -38 retries startPlayback, and taps before prepare do not restart
     * loading.
     */
    boolean loadPending;
    /**
     * True from seekToPosition until onSeekComplete; while set, error -38 retries startPlayback
     * instead of showing an error.
     */
    protected boolean seekPending;
    /**
     * Remembers the last request to showLoadingUI, so showToggleButton(false) can bring the
     * loading view back.
     */
    private boolean loadingShown;
    protected Surface surface;
    int durationMs = 0;

    Runnable sizeCheckTask;

    protected int controlRotation;
    protected View toggleButton;
    protected PlayerListener playerListener;
    protected Runnable hideControlBarTask = new PlaybackChecker(this);
    Handler playHandler = new ProgressHandler(this);
    protected int viewWidth;
    protected int viewHeight;
    protected int layoutMode;
    private Handler handler;
    @SuppressWarnings("unused")
    protected ObjectAnimator animator;
    protected boolean fullScreen = false;
    private TimerTask progressTask;
    protected View displayView;
    private OrientationSettings playerState;

    /**
     * Starts with the control bar invisible. The subtitle display's parent view must be a
     * FrameLayout, and the control bar must hold the seek bar and both time views.
     */
    public VideoView(LinearLayout controlBar, SubtitleDisplay subtitleDisplay) {
        Log.i(logTag, "VideoView");
        this.controlBar = controlBar;
        controlBar.setVisibility(View.INVISIBLE);
        this.subtitleDisplay = subtitleDisplay;

        containerLayout = (FrameLayout) subtitleDisplay.getParentView();
        progressBar = (SeekBar) controlBar.findViewById(ResourceIds.IdRes.seekBarId);
        // The listener converts seek bar progress to milliseconds using getDuration, so drags
        // before prepare resolve to 0.
        progressBar.setOnSeekBarChangeListener(new SeekBarListener());
        currentTimeText = (TextView) controlBar.findViewById(ResourceIds.IdRes.timeTextId);
        durationText = (TextView) controlBar.findViewById(ResourceIds.IdRes.durationTextId);
        // The time views must be found first, because initPlayer calls resetTimeDisplay, which
        // writes to them.
        initPlayer();
        layoutHelper = new BarLayoutHandler();
        subtitleDisplay.getTextView().addTextChangedListener(new TextChangeWatcher(this));
    }

    public void setToggleIcon(View toggleIcon) {
        this.toggleIcon = toggleIcon;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setErrorText(TextView errorText) {
        this.errorText = errorText;
    }

    public void setToggleButton(View toggleBtn) {
        toggleButton = toggleBtn;
        // Each call attaches a new listener to the given view; the view must not be null.
        toggleButton.setOnClickListener(new ToggleClickListener(this));
    }

    /**
     * Called by ToggleClickListener when the bar reports hidden; in this class it only reaches the
     * empty showControlBar.
     */
    protected void onTapControls() {
        showControlBar();
    }

    public void onViewBound(View displayView) {

    }

    protected void arrangeOverlays(boolean force) {

    }

    protected void arrangeSubtitle(boolean force) {

    }

    /**
     * Moves currentSegment to the last cue whose time is at or before time plus the state's
     * startTime, walking forward or backward from the current index. Example with cue times
     * 0,10,20,30,40 and analysis time 35: the first call starts at index 2 (time 20) and recurses;
     * 20<=35, so it walks forward, takes index 3 (time 30) and stops at 40.
     */
    protected void updateSegmentByTime(int time) {
        boolean isIncrease = true;
        if ((this.segments != null) && (this.segments.size() != 0)) {
            int analysisTime = time + getPlayerState().startTime;
            Log.e(this.logTag, "------analysisTime: " + analysisTime);
            // With no current cue, the direction defaults to forward.
            if (this.currentSegment != null)
                isIncrease = this.currentSegment.getTime() <= analysisTime;

            // Nothing changes when the walk would leave the list, that is forward from the last
            // index or backward from index 0. The -1 case always enters so the middle start can
            // run.
            if (((isIncrease) && (this.segmentIndex + 1 < this.segments.size()))
                    || ((!isIncrease) && (this.segmentIndex - 1 >= 0))
                    || (this.segmentIndex == -1)) {
                if (this.segmentIndex != -1) {
                    if (isIncrease) {
                        for (int i = this.segmentIndex + 1; i < this.segments.size(); i++) {
                            Cue segment = this.segments.get(i);
                            if (segment.getTime() > analysisTime) {
                                Log.e("analysisTime :: ", "rotation ----- " + currentSegment.getOrientation());
                                break;
                            }
                            this.currentSegment = segment;
                            this.segmentIndex = i;
                        }
                    } else {
                        // If no earlier cue qualifies, the current cue is kept. For example,
                        // analysis time -5 from index 2 with times 0..40 checks indexes 1 and 0,
                        // matches neither and stays at index 2.
                        for (int i = this.segmentIndex - 1; i >= 0; i--) {
                            Cue segment = this.segments.get(i);
                            if (segment.getTime() <= analysisTime) {
                                this.currentSegment = segment;
                                this.segmentIndex = i;
                                Log.e("analysisTime :: ", "rotation ----- " + currentSegment.getOrientation());
                                break;
                            }
                        }
                    }
                } else {
                    // Start from the middle segment, then search from there
                    segmentIndex = (int) Math.floor(this.segments.size() / 2);
                    currentSegment = segments.get(segmentIndex);
                    // segmentIndex is no longer -1 here, so the recursive call searches once from
                    // the middle and does not recurse again.
                    updateSegmentByTime(time);
                }
                return;
            }
        }
    }

    /**
     * Only updates currentSegment and segmentIndex; no rotation value is applied here.
     */
    protected void checkVideoRotation(int seekTime) {
        Log.i(logTag, "checkVideoRotation");
        if ((this.segments != null) && (this.segments.size() != 0)) {
            updateSegmentByTime(seekTime);
        }
    }

    /**
     * Returns false once an error or release has nulled the player.
     */
    public boolean isPlaying() {
        if (mediaPlayer != null)
            return mediaPlayer.isPlaying();
        else
            return false;
    }

    public void startPlayback() {

    }

    public void setDisplayViewVisibility(int visible) {
        this.displayView.setVisibility(visible);
    }

    public void setVideoUri(Context context, Uri uri) {
        this.videoUri = uri;
        this.context = context;
        // The empty URL makes openVideo use the context/uri data source.
        openVideo("", context, uri);
    }

    /**
     * loadPending stays set until onPrepared sees a non-zero video size, and the size check is
     * posted 5 s later.
     */
    public void playUrl(String url) {
        startTime = System.currentTimeMillis();
        loadPending = true;
        videoUrl = url;
        openVideo(url, null, null);
        // Posted after openVideo so the load check starts counting from the open request.
        scheduleSizeCheck();
    }

    /**
     * Clears per-video state first. When not initialized it only stores context and URI (null for
     * URL playback) and never sets a data source. Errors are printed and swallowed, so no prepare
     * callback follows; failures show an error message.
     */
    protected void openVideo(String url, Context context, Uri uri) {
        Log.i(logTag, "playVideo");
        resetPlayer();

        // After an error or release has nulled the player, only the UI and state reset above takes
        // effect.
        if (mediaPlayer == null) {
            return;
        }
        if (!initialized) {
            this.context = context;
            this.videoUri = uri;
            return;
        }

        try {
            // MediaPlayer accepts setDataSource only in the idle state, so reset is needed before
            // a new source can be set; it also drops the previous video.
            mediaPlayer.reset();
            // playUrl passes a URL with a null context and uri; setVideoUri passes an empty URL,
            // so the second branch is taken.
            if (!TextUtils.isEmpty(url)) {
                mediaPlayer.setDataSource(url);
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            // Returns at once; onPrepared or onError continues the flow.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            showMsg(ResourceIds.ColorRes.primaryColorId);
        } catch (IllegalStateException e) {
            // No message is shown for this exception, so the loading view shown by resetPlayer
            // stays up.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            showMsg(ResourceIds.ColorRes.primaryColorId);
        }
    }

    /**
     * Clears per-video state before each open: timer, progress, error text, loading and toggle UI,
     * segment search and subtitle time.
     */
    private void resetPlayer() {
        Log.i(logTag, "resetPlayer");
        durationMs = 0;
        playPosition = 0;
        TimeFormatter.hasHours = false;
        prepared = false;
        stopped = false;
        checkCount = 0;
        OrientationSettings.getInstance().paused = false;
        resetTimeDisplay();
        // This must run before the two UI calls below, because showLoadingUI and showToggleButton
        // do nothing while the error text is visible.
        showMsg(0);
        showLayout(true);
        showToggleButton(false);
        updateSecondaryProgress(0);
        // The progress timer starts at open time, before prepare completes.
        startTimer();

        bufferPercent = 0;
        seekPending = false;
        segmentIndex = -1;
        subtitleDisplay.updateTime(-1.0F);
    }

    public void pausePlayback() {
        Log.i(logTag, "pause");
        // Does nothing unless prepared and actually playing, so a second pause or a pause during
        // loading has no effect.
        if ((prepared) && (mediaPlayer.isPlaying())) {
            mediaPlayer.pause();
            showToggleButton(true);
            // A paused video hides the loading indicator; loadingView must already be set.
            if (loadingView.getVisibility() == View.VISIBLE) {
                showLayout(false);
            }
            showControlBar();
        }
    }

    /**
     * reset returns the player to idle, so playback needs openVideo again. showControlBar runs
     * even when nothing was prepared.
     */
    public void stopPlayback() {
        Log.i(logTag, "stop");
        stopped = true;
        stopTimer();
        clearCheckHandler();
        if ((mediaPlayer != null) && (prepared)) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            progressBar.setProgress(0);
            showToggleButton(true);
            mediaPlayer.reset();
            prepared = false;
        }
        showControlBar();
    }

    protected void showControlBar() {

    }

    /**
     * Registers this object for all six player callbacks; it is called only from the constructor.
     */
    private void initPlayer() {
        Log.i(logTag, "initPlayer");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        resetTimeDisplay();
        Log.i("mediaPlayer", "surface created");
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        Log.i(logTag, "onSeekComplete");
        seekPending = false;
        showLayout(false);
        // seekToPosition stopped the timer, so it is restarted only once the seek finishes.
        startTimer();
    }

    /**
     * Stores the player's reported size even when the callback size is not positive, but resizes
     * only for a positive size. For example, a 0x0 report updates the fields and skips
     * resetVideoSize.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int w, int h) {
        Log.i(logTag, "onVideoSizeChanged");
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();

        if ((w <= 0) || (h <= 0)) {
            return;
        }
        resetVideoSize();
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.i("mediaPlayer", "surface destroyed");
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.i(logTag, "onPrepared");
        videoWidth = this.mediaPlayer.getVideoWidth();
        videoHeight = this.mediaPlayer.getVideoHeight();
        Log.i(logTag, "onPrepared" + videoWidth + "--" + videoHeight);
        // A zero size means an error and stop, unless the video had completed before. In that
        // replay case the code falls through, sets prepared and skips the start below.
        if ((videoWidth <= 0) || (videoHeight <= 0)) {
            if ((!completed)) {
                showMsg(ResourceIds.ColorRes.primaryColorId);
                stopPlayback();
                return;
            }
        } else {
            // If either dimension exceeds 10000, both are replaced by the width and height held in
            // the state.
            if ((videoWidth > 10000) || (videoHeight > 10000)) {
                videoWidth = getPlayerState().getWidth();
                videoHeight = getPlayerState().getHeight();
            }
        }
        prepared = true;
        completed = false;

        // Height over width. For example, 1920x1080 gives 0.5625 and takes the landscape branch,
        // while 720x1280 gives about 1.78 and takes the portrait branch.
        double imgScale = videoHeight * 1.0 / videoWidth;
        if (imgScale > 1.0) {
            // In portrait, rotationDegrees is 180 only for flippedOrientation and 0 otherwise;
            // rotationAngle stays 0.
            rotationDegrees = getPlayerState().getDefaultOrientation() == Orientation.flippedOrientation ? 180 : 0;
            rotationAngle = 0;
        } else if (imgScale == 1.0) {
            rotationDegrees = Orientation.angleOf(getPlayerState().getDefaultOrientation());
            rotationAngle = 90;
        } else {
            // In landscape, a default or flipped orientation is replaced by leftOrientation and
            // written back into the shared state before its angle is taken.
            if ((getPlayerState().getDefaultOrientation() == Orientation.defaultOrientation)
                    || (getPlayerState().getDefaultOrientation() == Orientation.flippedOrientation)) {
                getPlayerState().setDefaultOrientation(Orientation.leftOrientation);
            }
            rotationDegrees = Orientation.angleOf(getPlayerState().getDefaultOrientation());
            rotationAngle = 90;
        }

        // When the first cue starts after 0, a cue at time -1 with the default orientation is
        // prepended so that earlier times still match a cue. After that the first time is -1, so a
        // later prepare with the same list adds no second cue. videoRotation is set only on the
        // other path.
        if ((segments != null) && (segments.size() > 0) && (segments.get(0).getTime() > 0)) {
            Cue cue = new Cue();
            cue.setTime(-1);
            cue.setOrientation(getPlayerState().getDefaultOrientation());
            segments.add(0, cue);
        } else {
            videoRotation = Orientation.angleOf(getPlayerState().getDefaultOrientation());
        }

        // Playback starts only with a real size, so the zero-size replay path never starts here.
        if ((videoHeight != 0) && (videoWidth != 0)) {
            // Clearing loadPending makes later errors and load checks treat the video as loaded.
            loadPending = false;
            startPlayback();
            playPosition = 0;
            checkVideoRotation(playPosition);
            showLayout(false);
        }
        // The listener hears about every prepare that gets this far, whether or not playback
        // started.
        if (playerListener != null) {
            playerListener.onPrepared(mediaPlayer);
        }
        Log.i("mediaPlayer", "onPrepared");
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i(logTag, "onCompletion：" + prepared);
        // Ignored when not prepared, for example after stopPlayback or an error message has
        // cleared prepared.
        if (prepared) {
            showToggleButton(true);
            completed = true;
            stopTimer();
            // Fills the seek bar and shows the duration text, because the timer has been stopped
            // and will not update them.
            progressBar.setProgress(progressBar.getMax());
            currentTimeText.setText(TimeFormatter.formatTime(durationMs));
            if (playerListener != null) {
                playerListener.onCompletion(mediaPlayer);
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        Log.i(logTag, "onBufferingUpdate：" + this.mediaPlayer.getDuration());
        bufferPercent = percent;
        updateSecondaryProgress(percent);
        int position = 0;

        int duration = this.mediaPlayer.getDuration();
        if (duration > 0) {
            // Converts to seek bar units for logging only. For example, max 100, position 30000
            // and duration 120000 give 25.
            position = progressBar.getMax() * this.mediaPlayer.getCurrentPosition() / duration;
        }

        // At 100% the loading view is hidden; the listener is not called and lastPosition is not
        // updated.
        if (percent == 100) {
            showLayout(false);
        } else {
            // If the position has not moved since the previous update, the player is treated as
            // stalled and the loading view is shown, unless the toggle icon is visible as it is
            // when paused or completed.
            if (lastPosition == this.mediaPlayer.getCurrentPosition()) {
                if (toggleIcon.getVisibility() != View.VISIBLE) {
                    showLayout(true);
                }
            } else {
                showLayout(false);
            }
            lastPosition = this.mediaPlayer.getCurrentPosition();
            if (playerListener != null) {
                playerListener.onBufferingUpdate(mediaPlayer, percent);
            }
            Log.i(logTag, position + "% play" + percent + "% buffer");
        }
    }

    private void updateSecondaryProgress(int percent) {
        // The raw percent is used as secondary progress, so it lines up with playback only when
        // the bar's max is 100.
        progressBar.setSecondaryProgress(percent);
    }

    protected void hideControlBar() {

    }


    class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        int seekTarget;

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean isUser) {
            // Milliseconds. For example, duration 120000, progress 25 and max 100 give 30000;
            // getDuration returns a long, so the product is computed without int overflow.
            seekTarget = (int) (getDuration() * progress / bar.getMax());
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            if ((!prepared)) {
                return;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (prepared) {
                seekToPosition(seekTarget);
                playPosition = mediaPlayer.getCurrentPosition();
                // The time text, cue lookup and subtitles are all taken from the player's position
                // read right after the seek call.
                currentTimeText.setText(TimeFormatter.formatTime(playPosition));
                checkVideoRotation(playPosition);
                // Integer division happens before the cast, so subtitles get whole seconds; for
                // example, 30500 ms becomes 30.0.
                subtitleDisplay.updateTime((float) (playPosition / 1000));
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.i(logTag, "onError" + i + "-" + i1);

        // Returning true marks the error as handled; returning false lets MediaPlayer go on to
        // call onCompletion, which acts only while prepared.
        switch (i) {
            case -38:
                // While a seek or load check is pending, this code retries instead of showing an
                // error.
                if (seekPending) {
                    startPlayback();
                } else {
                    Log.i(logTag, "checkTimeBol:" + loadPending);
                    if (!loadPending) {
                        // Without a pending seek or load, the player is reset and the
                        // accent-colour message id is shown.
                        mediaPlayer.reset();
                        showMsg(ResourceIds.ColorRes.accentColorId);
                        return true;
                    } else {
                        startPlayback();
                    }
                }
                return true;
            case 1:
                // This extra code gets a message and a stop, but the player object is kept.
                if (i1 == Integer.MIN_VALUE) {
                    showMsg(ResourceIds.ColorRes.primaryColorId);
                    stopPlayback();
                    return true;
                } else if (i1 == -110) {
                    showMsg(ResourceIds.ColorRes.primaryColorId);
                    stopPlayback();
                    // Unlike the case above, the player is also released and nulled, so later
                    // calls see no player: isPlaying is false, the position is 0 and openVideo
                    // returns early.
                    mediaPlayer.release();
                    this.mediaPlayer = null;
                    return true;
                }
                // Other extra codes under 1 fall through to false without resetting the player.
                break;
            case 100://mediaserver process died
                mediaPlayer.release();
                this.mediaPlayer = null;
                prepared = false;
                return true;
            default:
                // The reset discards the failed source; returning false then leads to
                // onCompletion.
                mediaPlayer.reset();
                break;
        }
        return false;
    }

    /**
     * Only logs in this class; onVideoSizeChanged, refreshView and refreshSize route through it.
     */
    protected void resetVideoSize() {
        Log.i(logTag, "resetVideoSize");
    }

    protected void fitVideo() {

    }

    protected void fitTurnedVideo() {

    }

    public void setSegments(Object segments) {
        // The argument must be an ArrayList or null, otherwise the cast throws ClassCastException;
        // element types are not checked here.
        this.segments = (ArrayList<Cue>) segments;
    }

    /**
     * Resizes, then re-arranges the overlays without forcing.
     */
    protected void refreshView() {
        if (getPlayerState().inFullScreen) {
            resetVideoSize();
        } else {
            resetVideoSize();
        }
        arrangeOverlays(false);
    }

    private void resetTimeDisplay() {
        this.currentTimeText.setText("00:00");
        // After completion, the duration text is kept so the finished video still shows its
        // length.
        if (!this.completed) {
            this.durationText.setText("00:00");
        }
    }

    public void refreshSize() {
        resetVideoSize();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    public void seekToPosition(int seekTo) {
        if (!prepared) {
            Log.i(logTag, "No-seekTo");
            return;
        }
        Log.i(logTag, "seekTo");
        // seekPending stays set until onSeekComplete; the progress timer is stopped for the seek,
        // and loading is shown unless the toggle icon is visible.
        seekPending = true;
        stopTimer();
        if (toggleIcon.getVisibility() != View.VISIBLE) {
            showLayout(true);
        }
        // Clearing completed makes a later toggle tap resume from the new position instead of
        // reloading the video.
        completed = false;
        mediaPlayer.seekTo(seekTo);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (this.mediaPlayer != null)
            mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public int getVideoRotation() {
        return videoRotation;
    }

    public int getFittedWidth() {
        return fittedWidth;
    }

    public int getFittedHeight() {
        return fittedHeight;
    }

    /**
     * Returns 0 once release or an error has cleared mediaPlayer.
     */
    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // Returns 0 until prepared, so seek bar progress maps to 0 ms before that.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public OrientationSettings getPlayerState() {
        // Falls back to the singleton only if setPlayerState has not supplied an instance.
        if (playerState == null) {
            playerState = OrientationSettings.getInstance();
        }
        return playerState;
    }

    public void setPlayerState(OrientationSettings playerState) {
        this.playerState = playerState;
    }

    public void release() {
        Log.i(logTag, "release");
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The hide task can only be pending if getHandler created the handler, so nothing needs to
        // be removed otherwise.
        if (handler != null && this.hideControlBarTask != null) {
            handler.removeCallbacks(this.hideControlBarTask);
        }
        stopTimer();
        clearCheckHandler();
    }

    private void showLayout(boolean visible) {
        Log.i(logTag, "showLayout:" + visible);
        if (visible) {
            showLoadingUI(true);
        } else {
            showLoadingUI(false);
        }
    }

    protected void stopControlBarFade() {

    }

    public boolean isControlBarVisible() {
        // In this class this returns true, so ToggleClickListener skips its show-controls branch
        // and PlaybackChecker depends only on isPlaying.
        return true;
    }

    protected Handler getHandler() {
        // new Handler() binds to the Looper of the calling thread, so the first call must come
        // from a thread that has one.
        if (handler == null)
            handler = new Handler();
        return handler;
    }

    public void showLoading() {
        Log.i(logTag, "isLoadingXmlData1:" + initialized);
        showLayout(true);
    }

    private void startTimer() {
        Log.i(logTag, "startTimer");
        // At most one progress task runs at a time. For example, resetPlayer followed by
        // onSeekComplete without stopTimer in between finds a task already there and schedules
        // nothing. The first run is immediate, then every 500 ms.
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        if (progressTask == null) {
            progressTask = new PlayProgressTask(this);
            progressTimer.schedule(progressTask, 0, 500);
        }
    }

    final void stopTimer() {
        Log.i(logTag, "stopTimer");
        if (progressTimer != null) {
            // Both the timer and the task are cancelled and nulled, so the next startTimer builds
            // fresh ones.
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Refreshes the view, then updates the bars after a short delay.
     */
    @UiThread
    public void refreshAndShowControlBar() {
        Log.i(logTag, "updateBarPos --> ");
        refreshView();
        // The handler binds to the calling thread, hence the UI-thread requirement; the delayed
        // runnable runs after 500 ms.
        new Handler().postDelayed(new ShowViewRunnable(this), 500);
    }

    protected void showToggleButton(boolean showBtn) {
        // While an error is shown, the toggle and loading views are left untouched.
        if (errorText.getVisibility() == View.VISIBLE) {
            Log.i(logTag, "错误提示信息-showToggleBtn1");
            return;
        }
        Log.i(logTag, "showToggleBtn1");
        if (showBtn) {
            toggleIcon.setVisibility(View.VISIBLE);
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }
        } else {
            /** 显示loading */
            if (this.loadingShown) {
                loadingView.setVisibility(View.VISIBLE);
            }
            // Hiding the toggle icon here lets a later showLoadingUI(true) display the loading
            // view, which it skips while the icon is visible.
            toggleIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void showLoadingUI(boolean visible) {
        if (errorText.getVisibility() == View.VISIBLE) {
            Log.i(logTag, "错误提示信息-showLoadingUI");
            return;
        }
        Log.i(logTag, "showLoadingUI:" + visible);
        // The request is recorded even when the toggle icon keeps the loading view hidden.
        loadingShown = visible;
        if (visible) {
            if (toggleIcon.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
        } else if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @UiThread
    public void showMsg(int msgId) {
        Log.i(logTag, "showMsg:" + msgId);
        // 0 clears the error. Any other value is used as a text resource id and also clears
        // prepared and stops the timer. While the error is visible, showLoadingUI and
        // showToggleButton do nothing until showMsg(0).
        if (msgId == 0) {
            errorText.setText("");
            errorText.setVisibility(View.INVISIBLE);
        } else {
            prepared = false;
            errorText.setText(msgId);
            errorText.setVisibility(View.VISIBLE);
            toggleIcon.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            stopTimer();
        }
    }

    final void scheduleSizeCheck() {
        Log.i(logTag, "checkTimes");
        // The handler is created on the calling thread. Each call replaces sizeCheckTask, so
        // clearCheckHandler can remove only the most recent one.
        if (checkHandler == null) {
            checkHandler = new Handler();
        }
        sizeCheckTask = new SizeCheckRunnable(this);
        checkHandler.postDelayed(sizeCheckTask, 5000);
    }

    protected void clearCheckHandler() {
        Log.i(logTag, "clearHandler_checkPlayerSize");
        if (checkHandler != null) {
            checkHandler.removeCallbacks(sizeCheckTask);
            // Nulling the handler makes the next scheduleSizeCheck create a new one.
            checkHandler = null;
        }
    }

    final void onLoadTimeout() {
        Log.i(logTag, "authFailed:" + loadPending);
        // Acts only if onPrepared has not cleared loadPending and clears it, so a second call does
        // nothing. With some data buffered, it shows the primary message and stops; with nothing
        // buffered, it only shows the accent message.
        if (loadPending) {
            loadPending = false;
            if (bufferPercent > 0) {
                showMsg(ResourceIds.ColorRes.primaryColorId);
                stopPlayback();
            } else {
                showMsg(ResourceIds.ColorRes.accentColorId);
            }
        }
    }

    public void setPlayerListener(PlayerListener playerListener) {
        // The listener is told about prepare, completion and buffering updates below 100%.
        this.playerListener = playerListener;
    }
}

/*
 * Wraps a VideoView renderer in a FrameLayout with header, bottom view, play button and control
 * bar, and forwards PlayerControl calls to that renderer. Subclasses must call inflateLayout, then
 * set renderer, then call bindControls, because most methods dereference renderer and the views
 * found in the layout. playUrl starts playback at once. playVideo first loads subtitles on a
 * ZimuLoadThread, whose result returns through MessageHandler; the handler then chooses the video
 * path and passes cues to the renderer. Full-screen toggling resizes rootView and broadcasts the
 * new state.
 */
package com.privetix.apvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.apvideoplayer.common.OrientationSettings;
import com.privetix.apvideoplayer.subtitle2.SubtitleView;
import com.privetix.apvideoplayer.player.PlayerListener;
import com.privetix.apvideoplayer.videoview.VideoView;

/**
 * 视频播放控制
 */
public class BaseVideoPlayer extends FrameLayout implements PlayerControl {
    private final String logTag = "info--videoPlayer";
    protected FrameLayout container;
    protected VideoView renderer;
    protected SubtitleView subtitleView;
    /**
     * Created in inflateLayout; receives the subtitle result posted by ZimuLoadThread.
     */
    MessageHandler messageHandler;
    protected LinearLayout controlBar;
    protected View headerView;
    protected View bottomView;
    protected View parentView;
    protected TextView titleText;
    protected ImageView playButton;
    protected View rootView;

    /**
     * Written by playVideo and playUrl; read again by MessageHandler once subtitles arrive.
     */
    private String videoUrl;
    /**
     * Filled lazily by getPlayerState with the shared OrientationSettings instance.
     */
    private OrientationSettings playerState;
    private Context context;
    private static Boolean staticFlag;

    /**
     * When false, play button clicks are ignored; changed only through setClickEnabled.
     */
    private boolean clickEnabled = true;

    protected Window window;
    /**
     * Subtitle URL read by ZimuLoadThread and the message that thread last sent; the thread writes
     * zimuMessage itself.
     */
    String zimuUrl;
    Message zimuMessage;

    /**
     * Size of rootView recorded on the first entry to full screen and restored on exit. Zero means
     * not yet recorded.
     */
    private int originalWidth;
    private int originalHeight;
    private String baseUrl = "http://192.168.4.228/test/";

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * inflateLayout and sendFullScreenBroadcast use the context stored here, which the
     * AttributeSet constructor does not set.
     */
    public BaseVideoPlayer(Context context, Window window1) {
        super(context);
        this.context = context;
        this.window = window1;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void inflateLayout(int layoutRes) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutRes, this);
        // rootView is the view with subtitleViewId; it is the view resized for full screen and by
        // setVideoHeight.
        rootView = findViewById(ResourceIds.IdRes.subtitleViewId);

        rootView.addOnLayoutChangeListener(new RootLayoutChangeListener(this));

        titleText = (TextView) findViewById(ResourceIds.IdRes.titleTextId);

        headerView = findViewById(ResourceIds.IdRes.headerViewId);
        bottomView = findViewById(ResourceIds.IdRes.bottomViewId);
        playButton = (ImageView) findViewById(ResourceIds.IdRes.playButtonId);
        playButton.setOnClickListener(new ControlClickListener());
        // An unselected play button means normal size; toggleFullScreen flips it together with the
        // state.
        playButton.setSelected(false);

        controlBar = (LinearLayout) findViewById(ResourceIds.IdRes.controlBarId);


        container = (FrameLayout) findViewById(ResourceIds.IdRes.containerId);

        // The subtitle view draws into container, so the container lookup must come first.
        subtitleView = new SubtitleView(context, container);


        // A Handler made with no Looper binds to the calling thread, so handleMessage runs on
        // whichever thread called inflateLayout.
        messageHandler = new MessageHandler();
    }

    /**
     * Must run after renderer is assigned. It hands the renderer the shared state and the views it
     * drives.
     */
    public void bindControls() {
        renderer.setPlayerState(this.getPlayerState());
        renderer.setToggleIcon(headerView);
        renderer.setLoadingView(bottomView);
        renderer.setToggleButton(rootView);
        renderer.setErrorText(titleText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void setControlVisibility(int v) {
        controlBar.setVisibility(v);
    }

    @Override
    public void loadSubtitle(String url) {
        this.zimuUrl = url;
        Log.i(logTag, "loadZiMuXml:" + url);
        // Returns at once. The loader always posts a message, with obj null on failure, so
        // playback is started either way.
        new ZimuLoadThread(this).start();
    }

    @Override
    public void onWindowFocusChanged(boolean f) {
        Log.i(logTag, "onWindowFocusChanged");
        super.onWindowFocusChanged(f);
        // Any focus change, gained or lost, shows the loading view.
        renderer.showLoading();
    }


    class ControlClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (!clickEnabled) return;
            if (v == playButton) {
                toggleFullScreen();
            }
        }
    }

    public void enterFullScreen() {
        // The size is captured only while still zero, so repeated entries keep the first measured
        // size.
        if (originalWidth == 0) {
            originalWidth = rootView.getWidth();
            originalHeight = rootView.getHeight();
        }
        getPlayerState().inFullScreen = true;
        this.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sendFullScreenBroadcast("fullScreen");
    }

    class MessageHandler extends Handler {
        public MessageHandler() {
        }

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.i(logTag, "handleMessage:" + msg);
            super.handleMessage(msg);
            // For playVideo, this is where the video actually starts, after subtitle loading has
            // ended.
            choosePath(videoUrl);
            // Cues reach the renderer only when parsing produced a list.
            if (msg.obj != null) renderer.setSegments(msg.obj);
        }
    }

    private void exitFullScreen() {
        getPlayerState().inFullScreen = false;
        // Restores the size recorded in enterFullScreen.
        this.setLayoutSize(originalWidth, originalHeight);
        sendFullScreenBroadcast("normal");
    }

    /**
     * The intent carries "type" ("fullScreen" or "normal") and "orgH", the recorded original
     * height, which is 0 if none was recorded yet.
     */
    private void sendFullScreenBroadcast(String type) {
        Intent intent = new Intent();
        intent.setAction("com.privetix.apvideoplayer");
        intent.putExtra("type", type);
        intent.putExtra("orgH", originalHeight);
        context.sendBroadcast(intent);
    }


    @Override
    public void setVideoHeight(int heigth) {
        Log.i(logTag, "setHeight:" + heigth);
        if (rootView != null) {
            // Keeps the current width and replaces only the height. The new params replace any
            // layout params set on rootView before.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rootView.getWidth(), heigth);
            rootView.setLayoutParams(params);
        }
    }

    @Override
    public void setLayoutSize(int width, int height) {
        Log.i(logTag, width + "ccccc" + height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        rootView.setLayoutParams(params);
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    @Override
    @UiThread
    public void resume() {
        // Clears the shared paused flag before restarting; pause sets it.
        OrientationSettings.getInstance().paused = false;
        renderer.startPlayback();
    }

    @Override
    public void stop() {
        renderer.stopPlayback();
    }

    @Override
    public void pause() {
        OrientationSettings.getInstance().paused = true;
        renderer.pausePlayback();
    }

    @Override
    public void playVideo(String url, String subUrl) {
        Log.i(logTag, "playVideo");
        this.videoUrl = url;
        // The shared startTime is reset to 0 for each new video.
        OrientationSettings.getInstance().startTime = 0;
        // Unlike playUrl, no path is chosen here; MessageHandler does it after subtitles load.
        loadSubtitle(subUrl);
        this.resetPlayer();
    }

    @Override
    public void playUrl(String url) {
        OrientationSettings.getInstance().startTime = 0;
        videoUrl = url;
        choosePath(url);
        this.resetPlayer();
    }

    private void resetPlayer() {
        Log.i(logTag, "resetVideoPlayer");
        parentView = (View) this.getParent();
        // Only an already prepared renderer is hidden and gets heightTask 200 ms later. Exceptions
        // from this step are swallowed.
        if (renderer.prepared) {
            try {
                renderer.setDisplayViewVisibility(View.INVISIBLE);
                handler.postDelayed(heightTask, 200);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return renderer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return renderer.prepared;
    }

    private void choosePath(String url) {
        Log.i(logTag, "autoChoosePath");
        // Any URL containing "http" anywhere goes to the renderer's network path; anything else,
        // e.g. "/sdcard/a.mp4", is parsed as a Uri.
        if (url.indexOf("http") != -1) {
            renderer.playUrl(url);
        } else {
            Uri uri = Uri.parse(url);
            renderer.setVideoUri(context, uri);
        }
    }

    @Override
    public void toggleFullScreen() {
        // The decision reads inFullScreen from the shared OrientationSettings, not from the button
        // state.
        if (getPlayerState().inFullScreen) {
            playButton.setSelected(false);
            exitFullScreen();
        } else {
            playButton.setSelected(true);
            enterFullScreen();
        }
    }

    @Override
    public void setFlag(Boolean f) {
    }

    @Override
    public void seekTo(int position) {
        renderer.seekToPosition(position);
    }

    @Override
    public void setVolume(float lev, float rev) {
        renderer.setVolume(lev, rev);
    }

    @Override
    public int getVideoRotation() {
        return renderer.getVideoRotation();
    }

    @Override
    public int getVideoWidth() {
        return renderer.getFittedWidth();
    }

    @Override
    public int getVideoHeight() {
        return renderer.getFittedHeight();
    }

    @Override
    public int getPositionSeconds() {
        // Renderer position is in milliseconds and is reduced to whole seconds, e.g. 61500 gives
        // 61.
        return (int) Math.floor(renderer.getCurrentPosition() / 1000);
    }


    @Override
    public long getDuration() {
        return renderer.getDuration();
    }

    public static Boolean getStaticFlag() {
        return staticFlag;
    }

    @Override
    public void release() {
        Log.i(logTag, "release");
        if (renderer != null) renderer.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    @Override
    public OrientationSettings getPlayerState() {
        // The first call also sets inFullScreen to false on the shared instance, which every other
        // holder of that instance sees too.
        if (playerState == null) {
            playerState = OrientationSettings.getInstance();
            playerState.inFullScreen = false;
        }
        return playerState;
    }

    @Override
    @UiThread
    public void updateView() {
        renderer.refreshAndShowControlBar();
    }

    @Override
    public void setDisplayMode(int s) {
    }

    /**
     * Built during construction and bound to that thread; resetPlayer posts heightTask through it.
     */
    final Handler handler = new Handler();

    final Runnable heightTask = new HeightUpdateTask(this);

    public void setPlayerListener(PlayerListener playerListener) {
        // Ignored if no renderer has been created yet.
        if (renderer != null) {
            renderer.setPlayerListener(playerListener);
        }
    }


}

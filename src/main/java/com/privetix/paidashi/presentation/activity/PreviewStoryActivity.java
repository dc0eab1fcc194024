/*
 * Plays a saved work as a full-screen story preview, taking its orientation, start time, sound and
 * play state from the launch intent. afterInjectView builds the Story at screen size and listens
 * to its render object. The first "media_ready" StoryEvent then runs loadStory, and initPlayerUi
 * later seeks to the start time and plays or shows the controls. Render-object events are
 * re-posted to the UI thread. Helper click, seek and task classes call back into the
 * package-visible methods. onPause saves the head time, and the next media_ready after a pause
 * restores render data and seeks back to it.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.event.Event;
import com.privetix.framework.event.EventListener;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.meditor.EditorManager;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.sql.SQLException;

import javax.inject.Inject;

public class PreviewStoryActivity extends InjectingActivity implements EventListener {

    FrameLayout storyContainer;
    FrameLayout topBar;
    ImageView backButton;
    RelativeLayout stateLayout;
    ProgressBar loadingBar;
    ImageView togglePlayButton;

    LinearLayout progressBarLayout;
    TextView headTimeView;
    SeekBar headTimeSeekBar;
    TextView durationView;

    FrameLayout playerControlView;

    /**
     * Created in afterInjectView; the lifecycle methods, toggles and event handlers below all
     * dereference it.
     */
    Story story;
    private int workId;
    /**
     * Set at the end of afterInjectView so the first media_ready event loads the work; loadStory
     * clears it, so later media_ready events only restore state.
     */
    private boolean needsLoad;
    /**
     * Set by onPause; onResume resumes the story only after a pause, and the next media_ready
     * event clears it after restoring render data.
     */
    private boolean wasPaused;
    private boolean hasTopInset;
    private RequestHandle dialogHelper;
    /**
     * Head time captured in onPause; zero means nothing to restore, so a pause exactly at time 0
     * is not sought back to.
     */
    private int savedHeadTime;
    private CustomDialog loadingDialog;

    private boolean isPlaying;
    private boolean isVoiceOn;
    private boolean ignoreRotation;
    int seekTarget;
    /**
     * Launch start position (default 0); initPlayerUi seeks to it and uses it as the seek bar's
     * first progress.
     */
    private int currentTime;
    boolean isLandScreen;
    boolean landscapeBackup;
    boolean isPlayingNow; // 预览视频当前是否正在播放

    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        currentTime = getIntent().getIntExtra("currentTime", 0);
        isLandScreen = getIntent().getBooleanExtra("isLandScreen", false);
        ignoreRotation = getIntent().getBooleanExtra("isIgnoreRotation", false);
        isVoiceOn = getIntent().getBooleanExtra("isVoiceOn", true);
        isPlaying = getIntent().getBooleanExtra("isPlaying", false);
        // isPlaying keeps the launch request for initPlayerUi, while isPlayingNow follows every
        // toggle and the story's end.
        isPlayingNow = isPlaying;
        // Orientation is fixed from the launch flag, before the layout is set.
        if (isLandScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_preview_story);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onInjectView(View view) {
        storyContainer = view.findViewById(R.id.flStory);
        topBar = view.findViewById(R.id.flTopBar);
        topBar.setOnClickListener(new PreviewStoryPlayClick(this));
        backButton = view.findViewById(R.id.imgBack);
        backButton.setOnClickListener(new PreviewStoryBackClick(this));
        stateLayout = view.findViewById(R.id.flState);
        loadingBar = view.findViewById(R.id.pbLoading);
        togglePlayButton = view.findViewById(R.id.imgTogglePlay);
        progressBarLayout = view.findViewById(R.id.llProgressBar);
        headTimeView = view.findViewById(R.id.tvHeadTime);
        headTimeSeekBar = view.findViewById(R.id.seekbarHeadTime);
        durationView = view.findViewById(R.id.tvDuration);
        playerControlView = view.findViewById(R.id.playerControlView);
        playerControlView.setOnClickListener(new PreviewStoryControlClick(this));
        // Controls are hidden at once only when the launch asked for playback; otherwise
        // initPlayerUi shows them.
        if (isPlaying) {
            scheduleHideControls();
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        workId = getIntent().getIntExtra("workId", 0);
        // 0 is the default when the extra is missing, so the activity finishes with a toast
        // instead of loading.
        if (workId == 0) {
            finish();
            ToastUtil.showToast(packageContext, "workId is 0");
        }
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        MvcEventBus.register(this);
        hasTopInset = getVisibleTop() > 0;

        int storyWidth, storyHeight;
        // In portrait the screen's width and height are swapped, e.g. a 1080x1920 screen gives the
        // story width 1920 and height 1080.
        if (isLandScreen) {
            storyWidth = RomUtils.getScreenWidth(this);
            storyHeight = RomUtils.getScreenHeight(this);
        } else {
            storyWidth = RomUtils.getScreenHeight(this);
            storyHeight = RomUtils.getScreenWidth(this);
        }

        story = new Story(this, storyContainer, storyWidth, storyHeight);
        // The three listeners added here are removed again in onDestroy.
        addStoryListeners();

        startRequest(null, getString(R.string.loading_story));

        dismissLoading();

        headTimeSeekBar.setOnSeekBarChangeListener(new PreviewStorySeekListener(this));
        // Set last, so the actual load waits for the media_ready StoryEvent handled in
        // onEventMainThread.
        needsLoad = true;
    }

    void onStoryLoaded() {
    }

    void exitStory() {
        // The story is closed before finishing, and the caller gets RESULT_OK.
        story.closeStory();
        setResult2(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitStory();
                break;
        }
        // After exitStory has already finished the activity, the back key still falls through to
        // the default handling.
        return super.onKeyDown(keyCode, event);
    }

    void togglePlay() {
        if (isPlayingNow) {
            story.mediaPause();
            scheduleShowControls();
            isPlayingNow = false;
        } else {
            // 已播放到结尾时从头开始播放
            if (Math.abs(story.getEditRenderObject().getCurrentTime()
                    - story.getEditRenderObject().getDuration()) < 100) {
                // Treats a position within 100 of the end as finished, e.g. duration 10000 and
                // current time 9950 differ by 50, so playback restarts from the head time of card
                // time 0.
                int cardTime = ClipTimeUtil.cardTime2HeadTime(story.getStoryData(), 0).mTime;
                story.getEditRenderObject().seek(cardTime);
            }
            story.mediaPlay();
            scheduleHideControls();
            isPlayingNow = true;
        }
    }


    private void addStoryListeners() {
        // onEvent receives these and passes only MediaRenderObject.Event instances on.
        story.getEditRenderObject().addEventListener("MediaRenderObject_status_changed", this);
        story.getEditRenderObject().addEventListener("MediaRenderObject_headTimeChange", this);
        story.getEditRenderObject().addEventListener("MediaRenderObject_complete", this);
    }

    private void removeStoryListeners() {
        story.getEditRenderObject().removeEventListener("MediaRenderObject_status_changed", this);
        story.getEditRenderObject().removeEventListener("MediaRenderObject_headTimeChange", this);
        story.getEditRenderObject().removeEventListener("MediaRenderObject_complete", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPaused) {
            story.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The head time is read before story.onPause so the media_ready handling can seek back to
        // it.
        savedHeadTime = story.getEditRenderObject().getCurrentTime();
        story.onPause();
        wasPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeStoryListeners();
        MvcEventBus.unregister(this);
    }

    /**
     * Posted through ThreadUtils, so it can be called from any thread.
     */
    final void scheduleHideControls() {
        ThreadUtils.runOnUiThread(new PreviewStoryHideControlsTask(this));
    }

    private void scheduleShowControls() {
        ThreadUtils.runOnUiThread(new PreviewStoryShowControlsTask(this));
    }

    @Override
    public void onEvent(Event e) {
        if (e instanceof MediaRenderObject.Event) {
            final MediaRenderObject.Event mediaEvent = (MediaRenderObject.Event) e;
            // The event is handed to PreviewStoryRenderEventTask on the UI thread because it
            // touches views.
            runOnUiThread(new PreviewStoryRenderEventTask(this, mediaEvent));
        }
    }

    final void initPlayerUi() {
        // Dismisses the wait dialog that loadStory shows.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        story.seek(currentTime, true);
        // The story's transitions, which shorten it, are added on the editor queue after the
        // loaded event, so its length is read behind them.
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                final int duration = story.getEditRenderObject().getDuration();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        durationView.setText(TimeFormatter.formatTime(duration));
                        headTimeSeekBar.setMax(duration);
                        headTimeSeekBar.setProgress(currentTime);
                    }
                });
            }
        });
        // Uses the launch request, not isPlayingNow, to decide between playing and showing
        // controls.
        if (isPlaying) {
            story.mediaPlay();
        } else {
            scheduleShowControls();
        }
        stateLayout.setVisibility(View.VISIBLE);
    }

    private void loadStory() {
        // Cleared first so a repeated media_ready event cannot start a second load.
        needsLoad = false;

        story.newStory();
        try {
            // The loaded-event listener is attached before loadStory runs, so a load that finishes
            // during the call is still heard.
            story.getEditRenderObject().addEventListener("MediaRenderObject_LoadedEvent", this);
            boolean loadSuccess = story.loadStory(workId);
            // Shown after loadStory returns and dismissed in initPlayerUi.
            loadingDialog = DialogUtils.showPopup(this, getString(R.string.please_waiting), false, false, null);
            // A false result and an SQLException both show the same toast and finish the activity.
            if (!loadSuccess) {
                ToastUtil.showSuperToastAlt(getPackageContext(), "作品素材已丢失，不能正常加载");
                finish();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            ToastUtil.showSuperToastAlt(getPackageContext(), "作品素材已丢失，不能正常加载");
            finish();
        }
    }

    public void onEventMainThread(StoryEvent se) {
        // Ignored while the render object reports it is in the background.
        if (!story.getEditRenderObject().isBackGround()
                && "media_ready".equals(se.getType())) {
            if (needsLoad) {
                loadStory();
            } else {
                if (wasPaused) {
                    story.restoreRenderData();
                    wasPaused = false;
                }
                if (savedHeadTime > 0) {
                    story.seek(savedHeadTime, true);
                    savedHeadTime = 0;
                }
            }
        }
    }

    /**
     * Returns the top of the window's visible display frame; a value above 0 means something
     * covers the top of the screen.
     */
    public int getVisibleTop() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    @Override
    public void inject(Object target) {
        component.inject(this);
        super.inject(target);
    }
}

/*
 * Draggable floating recorder bar that docks to the left or right screen edge and drives
 * recording, photo capture and the pip preview. The constructor inflates both edge panels, creates
 * the auto-hide CountdownController, and registers the touch listener, the capture listener and
 * subscriptions on two event buses. isLeftSide picks the visible panel from dockState and calls
 * onDragStart to rebind the button fields and click listeners, so both have to run again whenever
 * the docked side changes. Button listeners such as ResumeClickListener call the
 * RecorderBarListener methods, which set up and call the shared recorder controllers and post
 * RecorderBarEventInternal and statistics events. Status updates and dismissal are handed to
 * helper runnables on the UI thread.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.CountdownController;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.ViewUtils;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.CameraEvent;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.common.stats.ResourceHelper;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.library.draggable.DockState;
import com.privetix.paidashi.library.draggable.DraggableFrameLayout;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.recorder.CapturePhotoController;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.NotificationRecorderBarEvent;

import java.util.Date;

import javax.inject.Inject;

import dagger.Module;

public class RecorderBarView extends DraggableFrameLayout implements RecorderBarListener {
    /**
     * Full-size touch layer beneath the panels. onInterceptTouchEvent disables it for presses
     * inside the current panel and enables it for presses elsewhere. Its width and height bound
     * where moveTo and settleAt may place the panel.
     */
    private ImageView touchArea;
    /**
     * The photo capturer, the recording controller and the recording settings are all taken from
     * the PaidashiManager singleton when the view is built.
     */
    private CapturePhotoController recorder = PaidashiManager.getInstance().getRecorderService();
    private RecorderController recordController = PaidashiManager.getInstance().getRecorderManager();
    @Inject
    UserInfo userInfo;
    private RecorderConfig recordSettings = PaidashiManager.getInstance().getRecorder();

    /**
     * Only one of leftPanel and rightPanel is visible at a time. isLeftSide makes the visible one
     * currentPanel.
     */
    private ViewGroup leftPanel;
    /**
     * The button views are looked up in currentPanel by onDragStart, so they always point into the
     * panel chosen last. They stay null until a panel has been chosen.
     */
    View startBtn;
    View pauseBtn;
    View stopBtn;
    View resumeBtn;
    ViewGroup currentPanel;
    boolean enabled = true;
    boolean fullscreen = false;
    private ImageView pipBtn;
    /**
     * Whether the pip preview counts as shown. setPipMode changes it together with the matching
     * notification, and PipClickListener reads it to decide which event to post.
     */
    boolean pipShown = false;

    private boolean animating;
    private AnimationDrawable workAnimation;
    /**
     * When set, the next onLayout after the view is laid out shows currentPanel, clamps the dock
     * position again, snaps the panel to its edge, and then clears the flag.
     */
    boolean needsRelayout = false;
    /**
     * Fallback panel size that getViewWidth and getViewHeight return while currentPanel is missing
     * or measures zero. Each non-zero measurement replaces it.
     */
    private int defaultWidth = 426;
    private int defaultHeight = 86;
    private ViewGroup rightPanel;
    /**
     * Last recorder status. isLeftSide applies it again to a panel that has just been chosen.
     */
    RecorderStatus status = RecorderStatus.IDLE;
    /**
     * Auto-hide delay: 5 * 1000 = 5000 ms.
     */
    private static final int HIDE_DELAY_MS = 5 * 1000;
    ImageView workBtn;
    int tickCount = 0;
    TextView timeWatch;
    /**
     * Plays the start and stop sounds for recording.
     */
    SoundPlayer recordHelper;
    View captureBtn;
    /**
     * startRecording does nothing while this is set.
     */
    boolean busy = false;
    private boolean barVisible = true;
    /**
     * retryStart clears this and posts CaptureCooldownTask to set it again 5000 ms later. While it
     * is false, retryStart does nothing.
     */
    boolean captureEnabled = true;
    /**
     * Set by startRecording, which also posts ResetFlagTask for 2000 ms later. stopRecording
     * ignores clicks while this is set.
     */
    boolean recording;
    /**
     * Full-size overlay for the add-asset animation. playAddAssetAnimation removes the previous
     * overlay first, so the bar holds at most one reference to an overlay.
     */
    GlShow glOverlay;
    public RecorderController.RecorderListener recorderListener = new RecordCallbackAdapter(this);

    /**
     * Time in ms of the last accepted stop, or 0. stopRecording acts only while it is 0 or less.
     * startRecording needs at least 2000 ms since this time and then sets it back to 0.
     */
    private long lastClickTime = 0;
    /**
     * Auto-hide countdown. scheduleAutoHide starts it with 5000 ms, and cancelAutoHide starts it
     * with -1.
     */
    private CountdownController hideTimer;


    public RecorderBarView(Context context) {
        super(context);

        // Inflating with this view as the root attaches both panels and the touch layer directly
        // to the bar.
        View rootView1 = inflate(context, R.layout.recorder_bar_big, this);
        touchArea = (ImageView) rootView1.findViewById(R.id.max_alpha);
        leftPanel = (ViewGroup) rootView1.findViewById(R.id.leftPanel);
        rightPanel = (ViewGroup) rootView1.findViewById(R.id.rightPanel);

        // Outside the host app the assistant icon is taken from the host's resources
        if (!RomUtils.isHostForeground(getContext())) {

            ImageView leftlogo = (ImageView) leftPanel.findViewById(R.id.assistantIcon);
            ImageView rightlogo = (ImageView) rightPanel.findViewById(R.id.assistantIcon);
            // If looking up or loading the host drawable fails, the error is printed and both
            // icons keep the images from the layout.
            try {
                int logoid = ResourceHelper.getResourceId("<host>.apk", "drawable", "screenlib_sus_max_icon");
                Drawable logopic = HostEnvironment.getApplication().getApplicationContext().getResources().getDrawable(logoid);
                Log.d("@@@@", "logoid=" + logoid);
                leftlogo.setImageDrawable(logopic);
                rightlogo.setImageDrawable(logopic);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        recordHelper = new SoundPlayer();
        // The timer has to exist before setupHideTimer attaches its listeners.
        hideTimer = new CountdownController(false);
        setupHideTimer();
        registerEvents();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the bar and consumes the key, and every other key falls through to the
        // default handling. Key events reach the view only while it has focus, which onLayoutReady
        // requests.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismissBar();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupHideTimer() {
        hideTimer.setStopListener(new ToggleListener(this));
        hideTimer.setStartListener(new BarStateListener(this));
    }

    /**
     * The bus registrations are what route events such as AuthEvent to onEvent.
     */
    private void registerEvents() {
        touchArea.setOnTouchListener(new BarTouchListener(this));
        recorder.setListener(new BarCaptureCallback(this));
        MvcEventBus.register(this);
        PrivetixBus.register(this);
    }

    public void onEvent(AuthEvent event) {
        // Type "1" posts HIDE_ONLY and PREVIEW_HIDE_ONLY, type "2" posts SHOW_BIG, and any other
        // type is ignored.
        if ("1".equals(event.getType())) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
        } else if ("2".equals(event.getType())) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        }
    }

    /**
     * The overlay is removed and cleared only while it is attached to a parent. An overlay that
     * was created but never attached keeps its reference.
     */
    final void removeGlOverlay() {
        if (glOverlay != null && glOverlay.getParent() != null) {
            glOverlay.clearAnimation();

            removeView(glOverlay);
            glOverlay = null;
        }
    }

    public void scheduleAutoHide() {
        restartHideTimer(HIDE_DELAY_MS);
    }

    private void restartHideTimer(long int_ms) {
        hideTimer.start(int_ms);
    }

    public void cancelAutoHide() {
        // Cancelling is done by starting the countdown with -1, not by a separate stop call.
        hideTimer.start(-1);
    }


    final void dismissBar() {
        // The refresh runs as BarRefreshTask through ThreadUtils.runOnUiThread. onKeyDown uses
        // this path when Back is pressed.
        ThreadUtils.runOnUiThread(new BarRefreshTask(this));
    }

    /**
     * Replaces any earlier overlay with a new GlShow that fills the bar (-1 is MATCH_PARENT for
     * both dimensions). It then loads the asset's thumbnail on a background thread through
     * ThumbnailTask.
     */
    void playAddAssetAnimation(String assetPath, boolean animated) {
        Log.d("@@@@", "playAddAssetAnimationDelay++++++++++++++++++++++++++++++++");
        removeGlOverlay();
        glOverlay = new GlShow(this.getContext());
        // The callback is set before the overlay is added, so BarVisibilityAdapter receives the
        // overlay's callbacks from the start.
        glOverlay.setCallback(new BarVisibilityAdapter(this));
        if (glOverlay.getParent() == null) {
            this.addView(glOverlay, -1, -1);
        }
        ThreadUtils.runOnBackgroundThread(new ThumbnailTask(this, assetPath));
    }

    /**
     * Runs only while both the animation and workBtn exist. It stops the animation, drops it, and
     * puts the static work icon back.
     */
    final void stopWorkAnimation() {
        if (workAnimation != null && workBtn != null) {
            workAnimation.stop();
            workAnimation = null;
            workBtn.setImageResource(R.drawable.assistant_max_work);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Docking needs real panel sizes, so nothing is moved before the first complete layout.
        if (this.isLaidOut()) {
            if (this.needsRelayout) {
                this.currentPanel.setVisibility(View.VISIBLE);
            }

            if (this.needsRelayout || changed) {

                // The usable height leaves out the status bar. For example, a 1920 px screen with
                // a 60 px status bar is clamped against 1860 px.
                this.dockState.clampPosition(RomUtils.getScreenWidth(this.getContext()), RomUtils.getScreenHeight(this.getContext()) - RomUtils.getStatusBarHeight(this.getContext()), this.getViewWidth(), this.getViewHeight());
                // Called for its side effects: it selects currentPanel for the docked side and
                // rebinds the buttons. Its return value is not used here.
                this.isLeftSide();
                this.settleAt(this.dockState.offsetY, this.dockState.side.equals(DockState.Side.LEFT));
                this.needsRelayout = false;
            }
        }

    }

    /**
     * The status is applied through RecorderBarStatusRunnable on the UI thread. isLeftSide calls
     * this with the stored status to refresh a newly chosen panel.
     */
    void updateStatus(final RecorderStatus status) {
        ThreadUtils.runOnUiThread(new RecorderBarStatusRunnable(this, status));
    }

    /**
     * When the host is in front, or there is no host (standalone), the dashboard is shown in
     * place. Otherwise the host's launcher activity is started.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    final void openHostApp() {
        removeGlOverlay();
        String pkgName = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getPackageName() : null;
        if (pkgName == null || RomUtils.isHostForeground(HostEnvironment.getApplication())) {
            cancelAutoHide();
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_DASHBOARD));
        } else if (pkgName != null) {

            // The launcher activity's class name is read from the host's launch intent, and the
            // host is then started at that activity.
            String home = HostEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(HostEnvironment.getApplication().getPackageName()).getComponent().getClassName();

            RomUtils.startApp(HostEnvironment.getPackageContext(), pkgName, home);
            Log.d("@@@@",new Date(System.currentTimeMillis())+ "@``````@ 我要启动应用了  ----------------" + pkgName + "-------"+android.os.Process.myPid());
            Log.d("@@@@", home + "open app   " + pkgName + "   ");
        }
    }


    /**
     * Also called from isLeftSide, not only when a drag starts. It looks up every button in
     * currentPanel and sets fresh click listeners on them, so the fields and the listeners follow
     * the visible panel. It does nothing before a panel has been chosen.
     */
    @Override
    protected void onDragStart() {
        if (currentPanel != null) {
            workBtn = (ImageView) currentPanel.findViewById(R.id.workBtn);
            startBtn = currentPanel.findViewById(R.id.startBtn);
            pauseBtn = currentPanel.findViewById(R.id.pauseBtn);
            stopBtn = currentPanel.findViewById(R.id.stopBtn);
            resumeBtn = currentPanel.findViewById(R.id.resumeBtn);
            pipBtn = (ImageView) currentPanel.findViewById(R.id.pipBtn);
            timeWatch = (TextView) currentPanel.findViewById(R.id.timewatch);
            captureBtn = currentPanel.findViewById(R.id.captureBtn);

            // Refreshes the pip icon on the new panel's button. pipShown is passed unchanged, so
            // setPipMode posts no notification.
            setPipMode(pipShown);
            currentPanel.findViewById(R.id.assistantIcon).setOnClickListener(new ToggleClickListener(this));
            workBtn.setOnClickListener(new BarClickListener(this));
            startBtn.setOnClickListener(new PrimaryClickListener(this));
            pauseBtn.setOnClickListener(new SecondaryClickListener(this));
            stopBtn.setOnClickListener(new StopClickListener(this));
            resumeBtn.setOnClickListener(new ResumeClickListener(this));
            captureBtn.setOnClickListener(new ActionClickListener(this));//截屏
            pipBtn.setOnClickListener(new PipClickListener(this));

        }

    }

    /**
     * The icon is refreshed on every call. The flag changes, and show_bar_pip or hide_bar_pip is
     * posted, only when the value actually differs, so repeated calls with the same value post
     * nothing.
     */
    public void setPipMode(boolean proxyShown) {


        if (pipBtn != null) {
            pipBtn.setImageResource(proxyShown ? R.drawable.icon_pip_pressed : R.drawable.icon_pip);
        }
        if (this.pipShown != proxyShown) {
            this.pipShown = proxyShown;
            if (pipShown) {

                PrivetixBus.post(new NotificationRecorderBarEvent("show_bar_pip"));

            } else {
                PrivetixBus.post(new NotificationRecorderBarEvent("hide_bar_pip"));
            }
        }

    }


    /**
     * Reports full screen when the panel's visible display frame starts at y 0, meaning nothing
     * takes space above the window. Without a current panel it returns false. The result is stored
     * in AuthRecordActivity.translucent before recording or capture.
     */
    private boolean checkFullscreen() {
        boolean fullscreen = false;
        Rect r = new Rect();
        if (this.currentPanel != null) {
            this.currentPanel.getWindowVisibleDisplayFrame(r);
            if (r.top == 0) {
                fullscreen = true;
            }
        }
        return fullscreen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is inspected, using screen coordinates from getRawX and getRawY. The
        // interception decision is always left to the base class.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                if (ViewUtils.isPointInView(currentPanel, (int) ev.getRawX(),
                        (int) ev.getRawY())) {
                    touchArea.setEnabled(false);
                } else {
                    touchArea.setEnabled(true);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ok = super.onTouchEvent(event);
        // Any touch that arrives while the base class reports a drag cancels the auto hide, so the
        // bar is not hidden in the middle of a drag.
        if (this.dragging) {
            this.cancelAutoHide();
        }
        return ok;
    }

    @Override
    protected int[] getPosition() {
        // The returned position is the panel's margins. A right-docked panel has leftMargin 0,
        // because settleAt places it with right gravity, so its actual left edge is used instead.
        // For example, a 426 px panel in a 1080 px bar gives x 654.
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.currentPanel.getLayoutParams();
        int[] position = new int[]{layoutParams.leftMargin, layoutParams.topMargin};
        if (this.dockState.side.equals(DockState.Side.RIGHT)) {
            if (layoutParams.leftMargin == 0)
                position[0] = this.currentPanel.getLeft();
        }
        return position;
    }

    @Override
    protected void moveTo(int x, int y) {
        // x is clamped to 0 through touch-layer width minus panel width, and y likewise with the
        // heights. For example, with a 1080 px layer and a 426 px panel, x 900 becomes 654.
        // Gravity 3 is Gravity.LEFT, so the margins count from the left edge.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) this.currentPanel.getLayoutParams();
        if (x < 0) {
            x = 0;
        }
        if (x > this.touchArea.getWidth() - this.currentPanel.getWidth()) {
            x = this.touchArea.getWidth() - this.currentPanel.getWidth();
        }
        if (y < 0) {
            y = 0;
        }
        if (y > this.touchArea.getHeight() - this.currentPanel.getHeight()) {
            y = this.touchArea.getHeight() - this.currentPanel.getHeight();
        }
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layoutParams.gravity = 3;
        this.updateViewLayout(this.currentPanel, layoutParams);
    }

    @Override
    protected void settleAt(int y, boolean isLeft) {

        // Snaps the panel to an edge. y is clamped as in moveTo, leftMargin is zeroed, and gravity
        // 3 (left) or 5 (right) places the panel against the chosen side.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) this.currentPanel.getLayoutParams();
        if (y < 0) {
            y = 0;
        }
        if (y > this.touchArea.getHeight() - this.currentPanel.getHeight()) {
            y = this.touchArea.getHeight() - this.currentPanel.getHeight();
        }
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = y;
        layoutParams.gravity = isLeft ? 3 : 5;
        this.updateViewLayout(this.currentPanel, layoutParams);
    }

    @Override
    protected boolean isLeftSide() {
        boolean left = false;
        if (this.dockState.side.equals(DockState.Side.LEFT)) {
            this.leftPanel.setVisibility(View.VISIBLE);
            this.rightPanel.setVisibility(View.GONE);
            this.currentPanel = leftPanel;
        } else {
            this.leftPanel.setVisibility(View.GONE);
            this.rightPanel.setVisibility(View.VISIBLE);
            this.currentPanel = rightPanel;
        }
        this.onDragStart();
        this.updateStatus(this.status);
        if (this.currentPanel == leftPanel) {
            left = true;
        }
        return left;
    }

    public void setBarVisible(boolean visible) {
        // The requested visibility is stored even before layout, and onLayoutReady applies it once
        // the view is laid out. INVISIBLE keeps the bar's space in the layout.
        this.barVisible = visible;
        if (this.isLaidOut()) {
            if (this.barVisible) {
                this.setVisibility(VISIBLE);
            } else {
                this.setVisibility(INVISIBLE);
            }
        }

    }

    @Override
    public void onLayoutReady() {
        if (this.isLaidOut()) {
            // An offsetY of 0 means no stored position. In that case a start offset is set and
            // showing the bar is deferred by 400 ms. Otherwise the bar docks at once and is shown
            // or hidden according to barVisible. Before layout the bar stays invisible.
            if (this.dockState != null && this.dockState.offsetY == 0) {
                this.refreshLayoutDelayed();
            } else {
                this.requestFocus();
                this.isLeftSide();
                this.dockState.clampPosition(RomUtils.getScreenWidth(this.getContext()), RomUtils.getScreenHeight(this.getContext()) - RomUtils.getStatusBarHeight(this.getContext()), this.getViewWidth(), this.getViewHeight());
                this.settleAt(this.dockState.offsetY, this.dockState.side.equals(DockState.Side.LEFT));
                Log.d("@@@@", "show big 工具条");
                if (this.barVisible) {
                    if (this.getVisibility() != VISIBLE) {
                        this.setVisibility(VISIBLE);
                    }
                } else {
                    this.setVisibility(INVISIBLE);
                }
            }
        } else {
            this.setVisibility(INVISIBLE);
        }

    }


    private void refreshLayoutDelayed() {
        // Seeds dockState.offsetY from getInitialX. DelayedShowTask then runs on the UI thread 400
        // ms later.
        this.dockState.offsetY = this.getInitialX();
        ThreadUtils.postOnUiDelayed(new DelayedShowTask(this), 400L);
    }

    @Override
    protected int getViewWidth() {
        // For example, before the first layout the panel measures 0 and 426 is returned. Once the
        // panel measures 430, that value is cached and returned whenever the panel later measures
        // 0 again.
        int width = 0;
        if (this.currentPanel != null) {
            width = this.currentPanel.getWidth();
        }
        if (width != 0) {
            this.defaultWidth = width;
        } else {
            width = this.defaultWidth;
        }
        return width;
    }

    @Override
    protected int getViewHeight() {
        int height = 0;
        if (this.currentPanel != null) {
            height = this.currentPanel.getHeight();
        }
        if (height != 0) {
            this.defaultHeight = height;
        } else {
            height = this.defaultHeight;
        }
        return height;
    }

    @Override
    public void startRecording() {
        // Camera state is queried synchronously first, with RecorderEventListener receiving the
        // answer on the same thread. The query runs even when the click is then ignored.
        MvcEventBus.execute(new CameraEvent("camera_is_recordering"), new RecorderEventListener(this), ThreadMode.sameThread);
        // Ignores the click while busy or within 2000 ms of the last stop. For example, after a
        // stop at 10000 ms, a start at 11500 ms is ignored and a start at 12000 ms goes ahead.
        if (!busy && System.currentTimeMillis() - this.lastClickTime >= 2 * 1000) {
            // Clearing the stop time lets the next stop click be accepted.
            lastClickTime = 0;
            postDelayed(new ResetFlagTask(this), 2 * 1000);
            this.recording = true;
            SettingsStore settings = PaidashiApp.getInstance().getDomain();
            // The settings are refreshed from SettingsStore on every start, so changes made since
            // the last session take effect. The minimum recording length is 5000 ms.
            this.recordSettings.setMinRecordMillis(5 * 1000);
            this.recordSettings.setRecorderLevel(settings.getRecorderLevel());
            this.recordSettings.setSoundEnabled(settings.isRecordSound());
            this.recordSettings.setThumbnailWidth(AppConstants.getRecordThumbWidth());
            this.recordSettings.setThumbnailHeight(AppConstants.getRecordThumbHeight());
            this.recordSettings.setResetVideoColor(settings.getResetVideoColor());

            AuthRecordActivity.translucent = this.checkFullscreen();

            // A start that returns false is counted under sd_limit_count instead of
            // record_start_click.
            if (recordController.startRecording()) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                        "record_start_click"));
            } else {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                        "sd_limit_count"));
            }
            // Posted whether the start succeeded or not.
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_SWITCH_BTN));
            // Before Lollipop the timer and start sound wait for a ready recording session
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (PaidashiManager.getInstance().isSessionReady()) {
                    // After a start the bar hides after 2000 ms instead of the usual 5000 ms.
                    restartHideTimer(2 * 1000);
                    recordHelper.playStart();
                }
            } else {
                restartHideTimer(2 * 1000);
                recordHelper.playStart();
            }
        }
    }

    @Override
    public void stopRecording() {
        // Acts only while recording is clear and no stop is pending. Stamping lastClickTime blocks
        // a second stop until startRecording clears the stamp, and it starts the 2000 ms gap that
        // startRecording enforces.
        if (!recording && lastClickTime <= 0) {

            lastClickTime = System.currentTimeMillis();
            // The countdown is cancelled so the bar stays shown after a stop.
            cancelAutoHide();
            recordController.stopRecording();
            // Before Lollipop the stop sound waits for a ready recording session
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (PaidashiManager.getInstance().isSessionReady()) {
                    recordHelper.playStop();
                }
            } else {
                recordHelper.playStop();
            }
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                    "record_stop_click"));
        }


    }

    @Override
    public void resumeRecording() {
        // Resuming schedules the 5000 ms auto hide before the controller resumes.
        scheduleAutoHide();
        recordController.resumeRecording();
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                "click_resume_btn_count"));
    }

    @Override
    public void pauseRecording() {
        // Cancelling and then scheduling makes the countdown start again from a full 5000 ms.
        cancelAutoHide();
        scheduleAutoHide();
        recordController.pauseRecording();
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                "click_pause_btn_count"));
    }

    @Override
    public void retryStart() {
        // Takes a photo at most once per five-second cooldown. The cooldown task is posted before
        // the flag is cleared, and the auto hide and the work animation are stopped before
        // capturing.
        if(captureEnabled) {
            postDelayed(new CaptureCooldownTask(this), 5000);
            this.captureEnabled = false;
            this.cancelAutoHide();
            this.stopWorkAnimation();
            Log.d("@@@@", "capturePhotoOnNeedRootOrShell  begin=" + System.currentTimeMillis() / 1000);
            AuthRecordActivity.translucent = this.checkFullscreen();
            // A capture that returns false is counted under sd_limit_count instead of
            // click_capture_photo_count.
            if (recorder.takePhoto()) {

                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                        "click_capture_photo_count"));
            } else {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                        "sd_limit_count"));
            }
        }

    }

    @Override
    public void cancelRecording() {
        // The overlay, the countdown and the animation are torn down before the preview is hidden
        // and SHOW_ASSET is posted.
        removeGlOverlay();
        cancelAutoHide();
        stopWorkAnimation();

        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_ASSET));
    }

    /**
     * Returns the flag set through setFullscreen, not the measurement from checkFullscreen.
     */
    public boolean getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public RecorderStatus getStatus() {
        return status;
    }


    @Module
    static class BarModule {
    }
}

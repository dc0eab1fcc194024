/*
 * Shows a draggable floating control bar that drives the shared screen recorder and photo capture
 * obtained from the Paidashi singleton, and mirrors their state in its buttons. The layout holds a
 * left and a right copy of the same panel; updateShowPanel picks one by the remembered side, and
 * matchPanelView rebinds every button field to that copy, so the pair must run before any button
 * is touched. Recorder and capture callbacks update the shared fields currentStatus and
 * currentTime and flag a relayout, and onLayout then re-clamps and re-snaps the panel. Show, hide,
 * PiP and navigation requests go out as RecorderBarEventInternal posts on Bus. The bar hides
 * itself after a delay, on the back key, or when the area outside the panel is touched.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.aprsdk.StringUtil;
import com.privetix.framework.helper.ShowAutoHideHelper;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.mvc.core.ExecuteType;
import com.privetix.framework.mvc.core.ICommandResponseListener;
import com.privetix.framework.mvc.core.Response;
import com.privetix.framework.utils.BitmapUtil;
import com.privetix.framework.utils.Dimension;
import com.privetix.framework.utils.FileUtil;
import com.privetix.framework.utils.MathUtil;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.framework.utils.TimeUtil;
import com.privetix.framework.utils.UIHelper;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.CameraEvent;
import com.privetix.paidashi.consts.AppConst;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.infrastructure.helper.AddonToolsHelper;
import com.privetix.paidashi.infrastructure.sound.SoundManager;
import com.privetix.paidashi.library.infrastructure.recorderbar.DraggableFrameLayout;
import com.privetix.paidashi.library.infrastructure.recorderbar.RecorderBarPosition;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.LogVO;
import com.privetix.paidashicore.recorder.PhotoCapture;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.ScreenRecorder;
import com.privetix.paidashicore.recorder.application.command.recorder.NeedRootHelper;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.NotificationRecorderBarEvent;

import java.util.Date;

import javax.inject.Inject;

/**
 * Receive user command to operate screen recorder
 */
public class RecorderBarBig extends DraggableFrameLayout implements IRecordActionHandler {
    /**
     * Default auto-hide delay in milliseconds, used by autoHide(), toResume and toPause; toStart
     * uses a shorter 2000 ms delay instead.
     */
    private static final int AUTO_HIDE_TIME = 5000;
    /**
     * Overlay that plays the thumbnail "added to works" animation; at most one is attached,
     * because stopGLShow removes the old one before a new one is created.
     */
    private GlShow mGlShow;
    /**
     * Full-size backdrop behind the panel: touching it hides the bar, and its size bounds the
     * panel when the panel is positioned.
     */
    private ImageView backTransImage;
    private ViewGroup leftPanel;
    private ViewGroup rightPanel;
    private View captureBtn;
    private View startBtn;
    private View pauseBtn;
    private View stopBtn;
    private View resumeBtn;
    private TextView timeWatch;
    private ImageView workBtn;
    private ImageView pipBtn;
    private PhotoCapture photoCapture;
    private ScreenRecorder screenRecorder;
    private AnimationDrawable animationDrawable;
    private RecorderConfig recorderConfig;
    @Inject
    Account account;
    /**
     * Whichever of leftPanel or rightPanel is visible; button fields such as startBtn and workBtn
     * point into this panel only.
     */
    private ViewGroup currentPanel;

    /**
     * Gate checked inside hideMe's runnable; hiding happens only while it is true.
     */
    private boolean canHideFlag = true;
    /**
     * Set when the recorder is stopped because the recording time limit was reached, so that
     * outside code can read it through isAutoStop().
     */
    private boolean isAutoStop = false;
    private boolean showPip = false;
    /**
     * Set by onStatusChange so that the next onLayout re-shows the panel and recomputes its
     * position even if the layout bounds did not change.
     */
    private boolean updateXpositionLater = false;
    /**
     * Fallback panel size in pixels, returned by getPanelWidth/getPanelHeight until the panel has
     * been measured with a non-zero size.
     */
    private int lastWidth = 426;
    private int lastHeight = 86;
    /**
     * Last recorder status and elapsed time reported by screenRecorderCallBack; updateShowPanel
     * and updatePanelView use them to rebuild the button set.
     */
    private RecorderStatus currentStatus = RecorderStatus.IDLE;
    private int currentTime = 0;
    // true: start button is disabled.
    private boolean isCameraRecordering = false;
    /**
     * When false, the bar is kept INVISIBLE even while it is shown; see setAllowBar and onShow.
     */
    private boolean allowBar = true;
    /**
     * Capture debounce: cleared when a capture starts, and set again by the capture callbacks or
     * at the latest 5 seconds later.
     */
    private boolean canClickCaptureFlag = true;
    private boolean testFlag;

    private SoundManager soundManager;

    @dagger.Module
    static class MyModule {
    }

    private ShowAutoHideHelper autoHideHeper;

    /**
     * Wires the view to the shared recorder objects before inflating, so that afterView can
     * install the capture callback on the same PhotoCapture instance.
     */
    public RecorderBarBig(Context context) {
        super(context);
        photoCapture = Paidashi.getInstance().getPhotoCapture();
        screenRecorder = Paidashi.getInstance().getScreenRecorder();
        recorderConfig = Paidashi.getInstance().getRecorderConfig();
        View view = View.inflate(getContext(), R.layout.recorder_bar_big, this);
        backTransImage = (ImageView) view.findViewById(R.id.max_alpha);
        leftPanel = (ViewGroup) view.findViewById(R.id.leftPanel);
        rightPanel = (ViewGroup) view.findViewById(R.id.rightPanel);
        // On non-Coolpad devices the assistant icon is taken from the host apk
        if (!SystemUtil.isCoolPiexl(getContext())) {
            // Both panels carry a view with the id assistantIcon, so each one is looked up inside
            // its own panel.
            ImageView _leftAssistantIcon = (ImageView) leftPanel.findViewById(R.id.assistantIcon);
            ImageView _rightAssistantIcon = (ImageView) rightPanel.findViewById(R.id.assistantIcon);
            // A failed lookup of the host drawable is caught, so the layout's own icon stays in
            // place and construction continues.
            try {
                int logoId = AddonToolsHelper.getResId("<host>.apk", "drawable", "screenlib_sus_max_icon");
                Drawable drawable = HostEnvironment.getApplication().getApplicationContext().getResources().getDrawable(logoId);
                Log.d("@@@@", "logoid=" + logoId);
                _leftAssistantIcon.setImageDrawable(drawable);
                _rightAssistantIcon.setImageDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        soundManager = new SoundManager();
        // The helper is created with false and then fired by autoHide or cancelAutoHide; its hide
        // listener calls hideMe.
        autoHideHeper = new ShowAutoHideHelper(false);
        setAutoHideListener();
        afterView();
    }

    /**
     * Catches the back key to hide the bar.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here, and it hides the bar; every other key goes to the
        // superclass.
        boolean hasHandle = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideMe();
            hasHandle = true;
        } else {
            hasHandle = super.onKeyDown(keyCode, event);
        }
        return hasHandle;
    }

    private void setAutoHideListener() {
        autoHideHeper.setOnHideListener(new ShowAutoHideHelper.IOnHideListener() {
            public void onHide(boolean repeat) {
                hideMe();
            }
        });
        autoHideHeper.setOnShowListener(new ShowAutoHideHelper.IOnShowListener() {
            public void onShow(boolean repeat) {

            }
        });
    }

    private void afterView() {

        // A touch that starts on the backdrop hides the bar. Returning false leaves the event free
        // for further handling, and onInterceptTouchEvent disables the backdrop whenever the press
        // lands inside the panel.
        backTransImage.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideMe();
                        break;
                    default:
                        break;
                }
                return false;

            }
        });
        photoCapture.setCapturePhotoCallBack(new PhotoCapture.CapturePhotoCallBack() {
            // The visible panel is made INVISIBLE while a capture is running; onSuccess and onFail
            // make it VISIBLE again and re-enable the capture button.
            public void onBegin() {
                if (currentPanel != null) {
                    currentPanel.setVisibility(View.INVISIBLE);
                }
            }

            public void onSuccess(String photoPath) {
                canClickCaptureFlag = true;
                Log.d("@@@@", "capturePhotoOnNeedRootOrShell  play 动画=" + System.currentTimeMillis() / 1000);
                if (currentPanel != null) {
                    currentPanel.setVisibility(View.VISIBLE);
                }
                // The shutter sound plays only when Paidashi reports authorization; the thumbnail
                // animation runs either way.
                if (Paidashi.getInstance().hasAuth()) {
                    soundManager.playShotPhotoSound();
                }
                playAddAssetAnimationDelay(photoPath, false);
            }

            public void onFail() {
                canClickCaptureFlag = true;
                if (currentPanel != null) {
                    currentPanel.setVisibility(View.VISIBLE);
                }
                ToastHelper.error(AppMain.getInstance().getPackageContext(), getContext().getString(R.string.fail_to_capture));
                LogVO vo = new LogVO();
                vo.code = "103";
                vo.detail = "截图错误";
                // Logs a capture failure as statistics code 103 through the command bus, after
                // showing a toast.
                Bus.postCommandEvent(new StatisticsEvent("onLoggerEvent", vo));
            }
        });
        // Registration on both buses is what delivers onEvent(AuthEvent) and other subscriptions
        // to this view.
        Bus.register(this);
        PrivetixBus.register(this);
    }

    /**
     * Type "1" hides both the bar and the preview, and type "2" shows the big bar again; any other
     * type is ignored.
     */
    public void onEvent(final AuthEvent event) {
        if ("1".equals(event.getType())) {
            Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
        } else if ("2".equals(event.getType())) {
            Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        }
    }

    /**
     * stop animation
     */
    private void stopGLShow() {
        // Removes the overlay only if it is still attached, then drops the reference so that a
        // later playAddAssetAnimationDelay starts from a fresh GlShow.
        if (this.mGlShow != null && this.mGlShow.getParent() != null) {
            this.mGlShow.clearAnimation();
            this.removeView(mGlShow);
            mGlShow = null;
        }

    }

    public void autoHide() {
        autoHide(AUTO_HIDE_TIME);
    }

    private void autoHide(long delay) {
        autoHideHeper.show(delay);
    }

    /**
     * Calls the helper with -1 in place of a delay; this is used before actions that keep the bar
     * on screen, such as stop, capture, dragging and navigation.
     */
    public void cancelAutoHide() {
        autoHideHeper.show(-1);
    }

    /**
     * Posted to the UI thread because it can be triggered from helper callbacks or touch handlers.
     * The steps tear down the animation, restore the work icon and stop the timer, and only then
     * ask the container to hide the bar with HIDE_BIG.
     */
    private void hideMe() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (RecorderBarBig.this.canHideFlag) {
                    stopGLShow();
                    resetWorkBtn();
                    cancelAutoHide();
                    Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_BIG));
                }

            }
        };
        ThreadUtils.runOnUiThread(runnable);
    }

    /**
     * Replaces any running overlay with a new full-size GlShow, then decodes the image off the UI
     * thread and flies it toward the center of the work button. The second argument is not read in
     * this method.
     */
    private void playAddAssetAnimationDelay(final String thumbPath, final boolean cloundAnimateFlag) {
        Log.d("@@@@", "playAddAssetAnimationDelay++++++++++++++++++++++++++++++++");
        this.stopGLShow();
        this.mGlShow = new GlShow(getContext());
        this.mGlShow.setOnAnimationListener(new GlShow.IOnAnimationListener() {
            public void onStart() {
            }

            public void onStop() {
                stopGLShow();
            }
        });
        // A fresh GlShow has no parent, so it is always added here, with -1 by -1 meaning
        // MATCH_PARENT in both directions.
        if (this.mGlShow.getParent() == null) {
            this.addView(this.mGlShow, -1, -1);
        }

        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The work is skipped if the bar has been detached or the panel was never bound,
                // since the target comes from workBtn's window position.
                if (getParent() != null && workBtn != null) {
                    int w = 128;
                    int h = 128;
                    // Decode size: 80dp converted to pixels and passed to MathUtil.getClose2N with
                    // true; the decoded bitmap is then center-cropped to a square of that side.
                    int ww = MathUtil.getClose2N(Dimension.dp(80, getContext()), true);
                    Bitmap bitmap = BitmapUtil.readPicfile(thumbPath, ww, ww);
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, ww, ww, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    int[] position = new int[2];

                    workBtn.getLocationInWindow(position);
                    int endX;
                    int endY;
                    // The target point is the center of workBtn in window coordinates. For
                    // example, a 64x64 button at window position (20, 300) gives (52, 332).
                    endX = position[0] + workBtn.getWidth() / 2;
                    endY = position[1] + workBtn.getHeight() / 2;
                    Log.d("@@@@", bitmap + "------------------------------------------------------------2423423432423343" + mRecorderBarPosition);
                    if (bitmap != null) {
                        GlShow glShow = RecorderBarBig.this.mGlShow;
                        if (glShow != null) {
                            // Animates at 128x128 for 500 ms. The last flag is false on the RIGHT
                            // side and true otherwise, so the motion follows the side the panel
                            // sits on.
                            glShow.start(bitmap, w, h, endX, endY, 500, mRecorderBarPosition.side.equals(RecorderBarPosition.Side.RIGHT) ? false : true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Stops and clears the frame animation on the work button, if one is set, and puts back the
     * static icon.
     */
    private void resetWorkBtn() {
        if (this.animationDrawable != null && workBtn != null) {
            this.animationDrawable.stop();
            animationDrawable = null;
            workBtn.setImageResource(R.drawable.assistant_max_work);
        }
    }

    /**
     * Once the base class reports it is initialized, any change in bounds or a pending status
     * update re-adjusts the stored position to the screen minus the status bar. It then picks the
     * panel for that side and snaps it vertically with updatePosition(y, isLeft).
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getInited()) {
            if (updateXpositionLater) {
                currentPanel.setVisibility(View.VISIBLE);
            }
            if (updateXpositionLater || changed) {
                mRecorderBarPosition.adjustXYPosition(SystemUtil.getSystemWidth(getContext()), SystemUtil.getSystemHeight(getContext()) - SystemUtil.getStatusBarHeight(getContext()), getPanelWidth(), getPanelHeight());
                updateShowPanel();
                updatePosition(this.mRecorderBarPosition.y, mRecorderBarPosition.side.equals(RecorderBarPosition.Side.LEFT));
                updateXpositionLater = false;
            }
        }
    }

    /**
     * Runs on the UI thread, so recorder callbacks on any thread can call it. It depends on
     * matchPanelView having bound the buttons of currentPanel.
     */
    private void updatePanelView(@NonNull final RecorderStatus status) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case RECORDING:
                        resumeBtn.setVisibility(View.GONE);
                        startBtn.setVisibility(View.GONE);
                        timeWatch.setVisibility(View.VISIBLE);
                        stopBtn.setVisibility(View.VISIBLE);
                        pauseBtn.setVisibility(View.VISIBLE);
                        // While recording, the capture button is hidden unless NeedRootHelper
                        // reports that root or shell is needed; other states leave its visibility
                        // unchanged.
                        if (!NeedRootHelper.isNeedRootOrShell(getContext().getApplicationContext())) {
                            captureBtn.setVisibility(View.GONE);
                        }
                        break;
                    case PAUSED:
                        resumeBtn.setVisibility(View.VISIBLE);
                        startBtn.setVisibility(View.GONE);
                        stopBtn.setVisibility(View.VISIBLE);
                        pauseBtn.setVisibility(View.GONE);
                        timeWatch.setVisibility(View.VISIBLE);
                        break;
                    case STOPED:
                    case IDLE:
                    case CANCEL:
                        resumeBtn.setVisibility(View.GONE);
                        startBtn.setVisibility(View.VISIBLE);
                        stopBtn.setVisibility(View.GONE);
                        pauseBtn.setVisibility(View.GONE);
                        timeWatch.setVisibility(View.GONE);
                        break;
                    // Any status not listed keeps the buttons as they are and only hides the
                    // timer.
                    default:
                        timeWatch.setVisibility(View.GONE);
                        break;

                }
                // The timer text is refreshed from currentTime in every status, so a pause or stop
                // shows the last reported duration.
                String timeStr = TimeUtil.fromDuration(currentTime);
                timeWatch.setText(timeStr);
                currentPanel.requestLayout();
            }
        });

    }

    /**
     * Listener for recorder events. It keeps currentStatus and currentTime up to date, refreshes
     * the panel and timer, and triggers the saved-video animation or error toasts.
     */
    public ScreenRecorder.ScreenRecorderCallBack screenRecorderCallBack = new ScreenRecorder.ScreenRecorderCallBack() {
        @Override
        public void onVideoSaveSuccess(String videoPath, String thumbPath, int sourceFrom, int duartion) {
            // The animation needs a thumbnail file. Without one, statistics code 99 is logged and
            // a toast is shown instead.
            if (FileUtil.exists(thumbPath)) {
                playAddAssetAnimationDelay(thumbPath, true);
            } else {
                LogVO vo = new LogVO();
                vo.code = "99";
                vo.detail = "视频没有生成缩略图";
                Bus.postCommandEvent(new StatisticsEvent("onLoggerEvent", vo));
                ToastHelper.error(AppMain.getInstance().getPackageContext(),
                        AppMain.getInstance().getPackageContext().getString(R.string.fail_to_generate_thumb));
            }
        }

        @Override
        public void onVideoSaveFail(int sourceFrom) {
            ToastHelper.error(AppMain.getInstance().getPackageContext(),
                    AppMain.getInstance().getPackageContext().getString(R.string.fail_to_save_video));
            LogVO vo = new LogVO();
            vo.code = "107";
            vo.detail = "录屏错误";
            Bus.postCommandEvent(new StatisticsEvent("onLoggerEvent", vo));
        }

        @Override
        public void onTimeChange(@NonNull int time, int sourceFrom) {
            currentTime = time;
            final String timeStr = TimeUtil.fromDuration(currentTime);
            // The timer is updated on the UI thread and only when the formatted string is not
            // empty; timeWatch may not be bound yet.
            if (!StringUtil.isEmpty(timeStr)) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timeWatch != null) {
                            timeWatch.setText(timeStr);
                        }
                    }
                });
            }
            // When AppMain reports that the time limit is reached, the stop goes through the same
            // path as the stop button, so the debounce in toStop still applies.
            if (AppMain.getInstance().isRecordTimeLimited(time)) {
                isAutoStop = true;
                toStop();
            }

        }

        @Override
        public void onStatusChange(int time, RecorderStatus status, int sourceFrom) {
            currentStatus = status;
            currentTime = time;
            // Before the base class is initialized there are no bound buttons, so only the fields
            // are stored; the next updateShowPanel applies them.
            if (getInited()) {
                updatePanelView(currentStatus);
                updateXpositionLater = true;
            }
            // Besides refreshing the panel, a CANCEL status shows a toast saying the recording
            // could not be saved.
            if (currentStatus.equals(RecorderStatus.CANCEL)) {
                ToastHelper.error(AppMain.getInstance().getPackageContext(), getContext().getString(R.string.cant_save));
            }
        }


    };

    /**
     * Two paths. When isCoolPiexl is true the preview is hidden and the dashboard is requested
     * through Bus. Otherwise the host app's launcher activity is looked up and started through
     * SystemUtil.launchApp.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void navAssistantClick() {
        stopGLShow();
        Log.d("@@@@", SystemUtil.isCoolPiexl(HostEnvironment.getApplication()) + "---------" + HostEnvironment.getApplication().getPackageName());
        String packageName = HostEnvironment.getApplication().getPackageName();
        if (SystemUtil.isCoolPiexl(HostEnvironment.getApplication())) {
            cancelAutoHide();
            Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
            Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_DASHBOARD));
        } else {
            if (packageName != null) {
                Intent resolveIntent = HostEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(HostEnvironment.getApplication().getPackageName());
                String className = resolveIntent.getComponent().getClassName();
                SystemUtil.launchApp(HostEnvironment.getPackageContext(), packageName, className);
                Log.d("@@@@", new Date(System.currentTimeMillis()) + "@``````@ 我要启动应用了  ----------------" + packageName + "-------" + android.os.Process.myPid());
                Log.d("@@@@", className + "open app   " + packageName + "   ");
            }
        }
    }

    /**
     * The left and right panels use the same view ids, so this rebinds every button field to the
     * copy inside currentPanel and reattaches the click listeners. It must be called after
     * currentPanel changes.
     */
    protected void matchPanelView() {
        if (currentPanel != null) {
            workBtn = (ImageView) currentPanel.findViewById(R.id.workBtn);
            startBtn = currentPanel.findViewById(R.id.startBtn);
            pauseBtn = currentPanel.findViewById(R.id.pauseBtn);
            stopBtn = currentPanel.findViewById(R.id.stopBtn);
            resumeBtn = currentPanel.findViewById(R.id.resumeBtn);
            pipBtn = (ImageView) currentPanel.findViewById(R.id.pipBtn);
            timeWatch = (TextView) currentPanel.findViewById(R.id.timewatch);
            captureBtn = currentPanel.findViewById(R.id.captureBtn);
            // Sets the PiP icon from the current showPip value; because the value is unchanged, no
            // notification is posted.
            refreshBtn(showPip);
            View assistantIcon = currentPanel.findViewById(R.id.assistantIcon);
            assistantIcon.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    navAssistantClick();
                }
            });
            workBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    navToWork();
                }
            });
            startBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toStart();
                }
            });
            pauseBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPause();
                }
            });
            stopBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toStop();
                }
            });
            resumeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toResume();
                }
            });
            captureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toCapture();
                }
            });
            // Only asks for the PiP window to be shown or hidden based on the current state; the
            // icon and showPip change when refreshBtn is later called with the new state.
            pipBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showPip) {
                        Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
                    } else {
                        Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_PIP));
                    }
                }
            });
        }

    }

    /**
     * Updates the PiP icon on every call, but posts the show or hide notification to PrivetixBus
     * only when the state actually flips. For example, calling refreshBtn(true) twice posts
     * "show_bar_pip" once.
     */
    public void refreshBtn(boolean showPip) {
        pipBtn.setImageResource(showPip ? R.drawable.icon_pip_pressed : R.drawable.icon_pip);
        if (this.showPip != showPip) {
            this.showPip = showPip;
            if (showPip) {
                PrivetixBus.post(new NotificationRecorderBarEvent("show_bar_pip"));
            } else {
                PrivetixBus.post(new NotificationRecorderBarEvent("hide_bar_pip"));
            }

        }
    }


    /**
     * Treats the window as fullscreen when its visible display frame starts at y 0, meaning no
     * status bar takes space above it. It is false when no panel is set.
     */
    private boolean isWindowFullScreen() {
        boolean isWindowFullScreen = false;
        Rect outRect = new Rect();
        if (currentPanel != null) {
            currentPanel.getWindowVisibleDisplayFrame(outRect);
            if (outRect.top == 0) {
                isWindowFullScreen = true;
            }
        }
        return isWindowFullScreen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // On a down press inside the panel the backdrop is disabled, so the touch does not reach
        // its hide handler; a press outside enables it again. Drag detection is left to the base
        // class.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (UIHelper.inViewBounds(currentPanel, (int) ev.getRawX(), (int) ev.getRawY())) {
                    backTransImage.setEnabled(false);
                } else {
                    backTransImage.setEnabled(true);
                }
                break;
            default:
                break;
        }
        boolean dragFlag = super.onInterceptTouchEvent(ev);
        return dragFlag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = true;
        flag = super.onTouchEvent(ev);

        // While the base class reports a drag in progress, the auto-hide timer is cancelled so the
        // bar does not disappear under the finger.
        if (mIsBeingDragged) cancelAutoHide();
        return flag;
    }

    @Override
    protected int[] getPosition() {
        int[] position = new int[2];
        // Reads the panel's position from its margins. When the panel sits on the right side with
        // a left margin of 0, as set by updatePosition(y, false), the real x is taken from
        // getLeft() instead.
        MarginLayoutParams currentParams = (MarginLayoutParams) currentPanel.getLayoutParams();
        position[0] = currentParams.leftMargin;
        position[1] = currentParams.topMargin;
        if (mRecorderBarPosition.side.equals(RecorderBarPosition.Side.RIGHT)) {
            if (currentParams.leftMargin == 0) {
                position[0] = currentPanel.getLeft();
            }
        }

        return position;
    }

    @Override
    protected void updatePosition(int x, int y) {
        FrameLayout.LayoutParams currentParams = (FrameLayout.LayoutParams) currentPanel.getLayoutParams();
        if (x < 0) {
            x = 0;
        }
        if (x > backTransImage.getWidth() - currentPanel.getWidth()) {
            x = backTransImage.getWidth() - currentPanel.getWidth();
        }
        if (y < 0) {
            y = 0;
        }
        if (y > backTransImage.getHeight() - currentPanel.getHeight()) {
            y = backTransImage.getHeight() - currentPanel.getHeight();
        }
        currentParams.leftMargin = x;
        currentParams.topMargin = y;
        currentParams.gravity = Gravity.LEFT;
        updateViewLayout(currentPanel, currentParams);

    }

    @Override
    protected void updatePosition(int y, boolean isLeftSide) {
        FrameLayout.LayoutParams currentParams = (FrameLayout.LayoutParams) currentPanel.getLayoutParams();
        if (y < 0) {
            y = 0;
        }
        if (y > backTransImage.getHeight() - currentPanel.getHeight()) {
            y = backTransImage.getHeight() - currentPanel.getHeight();
        }
        currentParams.leftMargin = 0;
        currentParams.topMargin = y;
        currentParams.gravity = isLeftSide ? Gravity.LEFT : Gravity.RIGHT;
        updateViewLayout(currentPanel, currentParams);
    }

    @Override
    protected boolean updateShowPanel() {
        boolean needUpdatePosition = false;
        if (mRecorderBarPosition.side.equals(RecorderBarPosition.Side.LEFT)) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
            currentPanel = leftPanel;
        } else {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);
            currentPanel = rightPanel;
        }
        matchPanelView();
        updatePanelView(currentStatus);
        if (currentPanel == leftPanel) {
            needUpdatePosition = true;
        }
        return needUpdatePosition;
    }

    /**
     * Applies the visibility only once the base class is initialized; before that, onShow applies
     * allowBar later.
     */
    public void setAllowBar(boolean value) {
        allowBar = value;
        if (getInited()) {
            if (allowBar) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onShow() {
        // A stored y of 0 is treated as the first show: a default y is stored and onShow runs
        // again 400 ms later, so the second pass takes the positioning branch.
        if (getInited()) {
            if (mRecorderBarPosition != null && mRecorderBarPosition.y == 0) {
                showFirstTimeDelay();
            } else {
                requestFocus();
                updateShowPanel();
                // The height passed to adjustXYPosition excludes the status bar, so the stored
                // position fits the usable screen area.
                mRecorderBarPosition.adjustXYPosition(SystemUtil.getSystemWidth(getContext()), SystemUtil.getSystemHeight(getContext()) - SystemUtil.getStatusBarHeight(getContext()), getPanelWidth(), getPanelHeight());
                updatePosition(mRecorderBarPosition.y, mRecorderBarPosition.side.equals(RecorderBarPosition.Side.LEFT));
                Log.d("@@@@", "show big 工具条");
                if (allowBar) {
                    if (getVisibility() != View.VISIBLE) {
                        setVisibility(View.VISIBLE);
                    }
                } else {
                    setVisibility(INVISIBLE);
                }
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    private void showFirstTimeDelay() {
        mRecorderBarPosition.y = getDefaultY();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onShow();
            }
        }, 400);
    }

    /**
     * Returns the measured width when it is non-zero and remembers it; before the first layout it
     * falls back to the last known value, which starts at 426.
     */
    @Override
    protected int getPanelWidth() {
        int w = 0;
        if (currentPanel != null) {
            w = currentPanel.getWidth();
        }
        if (w != 0) {
            lastWidth = w;
        } else {
            w = lastWidth;
        }
        return w;
    }

    @Override
    protected int getPanelHeight() {
        int h = 0;
        if (currentPanel != null) {
            h = currentPanel.getHeight();
        }
        if (h != 0) {
            lastHeight = h;
        } else {
            h = lastHeight;
        }
        return h;
    }

    // true: start button is clicking now.
    private boolean startFlag;

    /**
     * Receive callback to start screen recoder
     */
    @Override
    public void toStart() {
        // The command runs with ExecuteType.sameThread, and its response sets isCameraRecordering,
        // which the check just below reads. A failing response shows its message as a toast and
        // blocks the start.
        Bus.postCommandEvent(new CameraEvent("camera_is_recordering"), new ICommandResponseListener() {
            @Override
            public void onCommandResponse(Response response) {
                if (response.getStatus().isFail()) {
                    String msg = (String) response.getData();
                    ToastHelper.error(AppMain.getInstance().getPackageContext(), msg);
                    isCameraRecordering = true;
                } else {
                    isCameraRecordering = false;
                }
            }
        }, ExecuteType.sameThread);
        // Start is ignored while the camera is recording or within 2000 ms of the last stop. For
        // example, a stop at 10000 ms blocks a start at 11500 but not one at 12100. Because
        // lastStopTime starts at 0, the first start is never blocked by this check.
        if (isCameraRecordering || System.currentTimeMillis() - lastStopTime < 2000) {
            // ignore this click
        } else {
            // Clearing lastStopTime re-arms toStop, which only acts while lastStopTime is 0 or
            // less.
            lastStopTime = 0;
            // implement start
            startFlag = true;
            // For 2000 ms after a start, toStop ignores clicks; the field is cleared again by the
            // posted runnable.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startFlag = false;
                }
            }, 2000);
            AppData appData = AppMain.getInstance().getAppData();
            // Config is copied from the stored app settings on every start, so a changed setting
            // applies to the next recording.
            recorderConfig.setMiniVideoLenght(5000);
            recorderConfig.setSizeLimitLevel(appData.getRecorderSettingLevel());
            recorderConfig.setFpsLevel(appData.getRecorderFps());
            recorderConfig.setBitrateLevel(appData.getRecorderBitrate());
            recorderConfig.setRecordSound(appData.isRecordSound());
            recorderConfig.setThumbWidth(AppConst.THUMB_WIDTH());
            recorderConfig.setThumbHeight(AppConst.THUMB_HEIGHT());
            recorderConfig.setResetColor(appData.getResetVideoColor());
            // The fullscreen state is passed through a static field of AuthRecordActivity before
            // the recorder starts.
            AuthRecordActivity.isWindowFullScreen = isWindowFullScreen();
            // The result of start() only selects which statistics event is posted. The hide-switch
            // request, auto-hide and start sound follow in both cases.
            boolean startFlag = screenRecorder.start();
            if (startFlag) {
                Bus.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "record_start_click"));
            } else {
                Bus.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "sd_limit_count"));
            }
            Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_SWITCH_BTN));
            // Below API 21, auto-hide and the start sound depend on Paidashi reporting
            // authorization; from API 21 on they always run.
            if (Build.VERSION.SDK_INT < 21) {
                if (Paidashi.getInstance().hasAuth()) {
                    autoHide(2000);
                    soundManager.playStartRecordSound();
                }
            } else {
                autoHide(2000);
                soundManager.playStartRecordSound();
            }

        }
    }

    /**
     * Time of the last accepted stop in milliseconds, or 0 after a start. It blocks repeated stops
     * and starts that come too soon after a stop.
     */
    private long lastStopTime = 0;

    /**
     * Receive callback to stop screen recoder
     */
    @Override
    public void toStop() {
        // A stop is accepted at most once per start and never within 2000 ms of a start. The
        // timestamp is written first, so a second stop request is rejected even while the first is
        // still running.
        if (!startFlag && lastStopTime <= 0) {
            lastStopTime = System.currentTimeMillis();
            cancelAutoHide();
            screenRecorder.stop();
            if (Build.VERSION.SDK_INT < 21) {
                if (Paidashi.getInstance().hasAuth()) {
                    soundManager.playStopRecordSound();
                }
            } else {
                soundManager.playStopRecordSound();
            }
            Bus.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "record_stop_click"));
        }
    }

    /**
     * Receive callback to resume screen recoder
     */
    @Override
    public void toResume() {
        // Restarts the 5-second auto-hide before resuming the recorder and logging a statistics
        // event.
        autoHide();
        screenRecorder.resume();
        Bus.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_resume_btn_count"));
    }

    /**
     * Receive callback to pause screen recoder
     */
    @Override
    public void toPause() {
        // Cancels any pending hide and then starts a new 5-second one, so each pause gets the full
        // delay.
        cancelAutoHide();
        autoHide();
        screenRecorder.pause();
        Bus.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_pause_btn_count"));
    }


    @Override
    public void toCapture() {
        // Only one capture runs at a time. The flag is cleared here and set again by the capture
        // callbacks; the posted 5-second runnable re-enables the button if neither callback
        // arrives.
        if (canClickCaptureFlag) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!canClickCaptureFlag) {
                        canClickCaptureFlag = true;
                    }
                }
            }, 5000);
            canClickCaptureFlag = false;
            cancelAutoHide();
            resetWorkBtn();
            Log.d("@@@@", "capturePhotoOnNeedRootOrShell  begin=" + System.currentTimeMillis() / 1000);
            AuthRecordActivity.isWindowFullScreen = isWindowFullScreen();
            // As in toStart, the boolean result only selects which statistics event is logged.
            boolean captureFlag = photoCapture.captrue();
            if (captureFlag) {
                Bus.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_capture_photo_count"));
            } else {
                Bus.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "sd_limit_count"));
            }
        }
    }

    /**
     * Receive callback to navigate to asset activity.
     */
    @Override
    public void navToWork() {
        // Tears down the animation and timer and restores the work icon, then posts the preview
        // hide and asset-screen requests, in that order.
        stopGLShow();
        cancelAutoHide();
        resetWorkBtn();
        Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
        Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_ASSET));

    }

    /**
     * Reports whether the last stop came from the recording time limit in onTimeChange;
     * setAutoStop lets outside code clear or set the flag.
     */
    public boolean isAutoStop() {
        return isAutoStop;
    }

    public void setAutoStop(boolean autoStop) {
        isAutoStop = autoStop;
    }

}

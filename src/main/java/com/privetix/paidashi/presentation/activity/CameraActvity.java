/*
 * Runs the full-screen camera screen: it starts the shared editor render engine on the screen
 * size, puts its preview surface into the layout, and drives recording, photos, zoom, flash, mute,
 * tap-to-focus and a strip of colour filters. onCreate restores the video and audio sources,
 * starts the engine and configures the injected recorder. onInjectView and afterInjectView then
 * bind the controls and build the filter strip. onPause releases the recorder and engine and sets
 * needsRestart, so onResume rebuilds the camera through switchCamera. Most user actions first
 * check cameraAvailable, and videoSource is the state shared by the engine restart, the facing
 * switch and the saved instance state.
 */
package com.privetix.paidashi.presentation.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.CountdownController;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.support.ZoomTouchHelper;
import com.privetix.framework.ui.VerticalSeekBar;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.meditor.EditorManager;
import com.privetix.meditor.EditorSurfaceView;
import com.privetix.meditor.ProjectConfig;
import com.privetix.meditor.camera.MECamera;
import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.filter.FilterFactory;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.StateException;
import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.utils.StringIntLists;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.recorderbar.GlShow;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recording.OrientationMonitor;
import com.privetix.paidashicore.recording.RotationRecorder;
import com.privetix.paidashicore.util.PermissionUtils;
import com.privetix.paidashicore.util.ScreenSize;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
import com.privetix.paidashicore.recorder.camera.core.RecorderListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CameraActvity extends InjectingActivity {

    public static String TAG = CameraActvity.class.getSimpleName();
    /**
     * Passed to countdownTimer.start by startHideTimer; the countdown's start and stop listeners
     * are set in afterInjectView.
     */
    private static final int HIDE_DELAY_MS = 1500;
    /**
     * Static, so the value is shared by every instance of this screen; afterInjectView sets it
     * from whether the recorder supports source 1024.
     */
    static int frontButtonVisibility = View.VISIBLE;

    //camera controls
    @Inject
    @Named("custom_camera")
    Recorder cameraRecorder;
    /**
     * Detached from the content root and set to null by removeGlView, so repeated removals do
     * nothing.
     */
    GlShow glView;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    @Inject
    RotationRecorder rotationRecorder;

    /**
     * Created in onCreate, started by startHideTimer and stopped by showRecordingUi.
     */
    CountdownController countdownTimer;

    FrameLayout previewContainer;

    LinearLayout titleBar;
    RelativeLayout bottomBar;
    LinearLayout zoomBar;
    TextView timeText;
    ImageButton backButton;
    ImageButton micButton;
    ImageButton flashButton;
    Button filterButton;
    ImageButton frontButton;

    ImageButton cloudButton;
    Button confirmButton;
    Button recordButton;
    Button photoButton;
    VerticalSeekBar zoomSeekBar;

    ImageView focusImage;
    HorizontalScrollView filterScrollView;

    private EditorSurfaceView previewView;

    /**
     * Mode captured in onResume: if it is not NONE, NONE is posted while this screen is in front,
     * and onPause posts the saved mode again.
     */
    private RecorderBarMode recorderBarState;
    private MECamera.CameraListener cameraListener;

    private ValueAnimator focusAnimator;
    LinearLayout filterImagesLayout;

    /**
     * Set by startDelayedCapture before the delayed task is posted; while it stays true, further
     * calls to that method fall through every branch and do nothing.
     */
    boolean delayedCapturePending;
    protected OrientationMonitor recorderController;

    /**
     * Written only by updateBarState; takePhoto reads it to decide whether to show the normal bar.
     */
    private boolean normalBarShown = true;

    // default video record flag
    int videoSource = 512;
    /**
     * Saved in onSaveInstanceState with videoSource. toggleMute moves the recorder between 0 and
     * 65536, and updateMicIcon copies the recorder's value back here.
     */
    int audioSource = 65536;

    /**
     * startEngine fills in size, mode, package and output dimensions before handing the config to
     * the engine; rotationForOrientation writes its watermark position.
     */
    ProjectConfig recordConfig = new ProjectConfig();
    // camera
    boolean cameraAvailable = false;
    /**
     * The 640 by 480 defaults hold only until startEngine replaces them with the screen size.
     */
    int previewWidth = 640;
    int previewHeight = 480;
    /**
     * Set in onPause because the recorder and engine are released there; onResume consumes it to
     * force a rebuild, and onDestroy clears it.
     */
    private boolean needsRestart = false;
    /**
     * Receives each chosen filter as a string through setAttribute, from applyFilter or
     * ApplyEffectRunnable.
     */
    Effect currentEffect;
    Node effectNode;

    /**
     * Parallel to filterIconResIds, with 18 entries each. Strip item i shows these two resources
     * and applies filterIdMap entry i, so the three orders must stay aligned.
     */
    private int[] filterNameResIds = {
            R.string.text_filter_normal, R.string.text_filter_in1977, R.string.text_filter_amaro,
            R.string.text_filter_brannan, R.string.text_filter_early_bird, R.string.text_filter_hefe,
            R.string.text_filter_hudson, R.string.text_filter_inkwell, R.string.text_filter_lomofi,
            R.string.text_filter_lord_kelvin, R.string.text_filter_nashville, R.string.text_filter_rise,
            R.string.text_filter_sierra, R.string.text_filter_sutro, R.string.text_filter_toaster,
            R.string.text_filter_valencia, R.string.text_filter_walden, R.string.text_filter_xproii
    };
    private int[] filterIconResIds = {
            R.drawable.filter_normal, R.drawable.filter_in1977, R.drawable.filter_amaro,
            R.drawable.filter_brannan, R.drawable.filter_early_bird, R.drawable.filter_hefe,
            R.drawable.filter_hudson, R.drawable.filter_inkwell, R.drawable.filter_lomofi,
            R.drawable.filter_lord_kelvin, R.drawable.filter_nashville, R.drawable.filter_rise,
            R.drawable.filter_sierra, R.drawable.filter_sutro, R.drawable.filter_toaster,
            R.drawable.filter_valencia, R.drawable.filter_walden, R.drawable.filter_xproii

    };
    /**
     * Looked up by position through values.get(index), not by name, so the strip index is the key.
     */
    private StringIntLists.StringIntTable filterIdMap = new StringIntLists.StringIntTable();

    /**
     * One frame view per strip item, in strip order; FilterClickListener shows only the chosen
     * one.
     */
    private List<ImageView> filterFrameViews = new ArrayList<ImageView>();
    /**
     * Size of the focus indicator, read lazily from its drawable on the first tap; the position is
     * the top-left corner that centres it on the tap.
     */
    int focusWidth, focusHeight, focusX, focusY;
    private Handler focusHandler = new Handler();
    /**
     * Posted 1000 ms after each focus tap, and removed first, so only the latest tap's hide runs.
     */
    private Runnable hideFocusRunnable = new CameraHideRunnable(this);

    boolean filterPanelOpen = false;
    /**
     * Attached in onResume and detached in onPause, so recorder callbacks arrive only while the
     * screen is in the foreground.
     */
    private RecorderListener recorderListener = new CameraRecorderListener(this);
    /**
     * Updated only after the filter change has been queued without an exception.
     */
    int selectedFilterIndex = 0;

    @Override
    protected boolean canShare() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the chosen camera and mute state when the activity is recreated; onCreate reads
        // them back.
        outState.putInt("videoSource", videoSource);
        outState.putInt("audioSource", audioSource);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only a recreated activity has a bundle; a fresh start keeps the defaults 512 and 65536.
        if (savedInstanceState != null) {
            videoSource = savedInstanceState.getInt("videoSource");
            audioSource = savedInstanceState.getInt("audioSource");
        }
        // The engine is initialised here because startEngine, a few lines later, configures and
        // starts it.
        EditorManager.getInstance().init(MediaEnvironment.getApplication().getApplicationContext(), MediaEnvironment.getAppContext(), userAccount.isVersionChanged());
        countdownTimer = new CountdownController(false);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        recorderController = new OrientationMonitor(this);

        // Does nothing except show a toast when the camera or audio permission is not yet granted,
        // because startEngine is gated by shareSnapshot.
        startEngine(videoSource);
        initFilterTable();
        // 100 dp converted to pixels, e.g. 200 by 200 at a density of 2.0, used for both video
        // dimensions.
        int dp100 = DensityUtils.dpToPx(100, packageContext);
        cameraRecorder.setVideoSize(dp100, dp100);
        cameraRecorder.setVideoSource(videoSource);
        int recorderLevel = SettingsStore.getInstance().getRecorderLevel();
        cameraRecorder.setQuality(recorderLevel);

        // The screen is closed when the permission request reports false; the engine start above
        // has already been attempted by then.
        if(!PermissionUtils.requestAudioStorageCameraPermissions(getContainerActivity())){
            finish();
        }

        // Registered on the MECamera singleton; onDestroy sets it back to null so the singleton
        // stops referring to this activity.
        cameraListener = new CameraOpenedCallback(this);
        MECamera.getInstance().setCameraListener(cameraListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recorder notification is cancelled only when no recording is in progress.
        if (!PaidashiManager.getInstance().isRecording()) {
            ActivityNavigator.cancelRecorderNotification();
        }
        cameraRecorder.setListener(recorderListener);
        // handle recorder bar states
        recorderBarState = RecorderBarController.getInstance().getCurrentMode();
        if (recorderBarState != RecorderBarMode.NONE) {
            MvcEventBus.post(new RecorderBarEvent(RecorderBarMode.NONE));
        }
        // The pause released the recorder and engine, so the camera is rebuilt with force set,
        // which re-runs even for the same videoSource.
        if (needsRestart) {
            switchCamera(videoSource, true);
            needsRestart = false;
        }
    }

    @Override
    protected void onPause() {
        Log.v(TAG, "onPause");
        super.onPause();
        // The recorder is released and the preview detached before the engine itself is released
        // further down.
        cameraRecorder.release();
        previewContainer.removeAllViews();
        cameraRecorder.setListener((RecorderListener) null);
        if (recorderBarState != RecorderBarMode.NONE) {
            MvcEventBus.post(new RecorderBarEvent(recorderBarState));
        }
        // Resets the controls through runOnUiThread, so a pause in the middle of a recording
        // leaves the idle UI.
        resetRecordUi();
        EditorManager.getInstance().release();
        needsRestart = true;
    }

    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy");
        super.onDestroy();
        EditorManager.getInstance().release();
        // After release the camera is also disabled and the MECamera listener cleared, so no
        // callback reaches a destroyed activity.
        EditorManager.getInstance().setCameraEnabled(false);
        MECamera.getInstance().setCameraListener((MECamera.CameraListener) null);
        needsRestart = false;
    }

    @Override
    public void onInjectView(View contentView) {
        titleBar = (LinearLayout) contentView.findViewById(R.id.titlebar);
        previewContainer = (FrameLayout) contentView.findViewById(R.id.preview_container);
        bottomBar = (RelativeLayout) contentView.findViewById(R.id.bottombar);
        zoomBar = (LinearLayout) contentView.findViewById((R.id.zoombar));
        timeText = (TextView) contentView.findViewById(R.id.txt_time);
        backButton = (ImageButton) contentView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new CameraButtonListener(this));
        micButton = (ImageButton) contentView.findViewById(R.id.btn_micphone);
        micButton.setOnClickListener(new CameraRecordListener(this));
        flashButton = (ImageButton) contentView.findViewById(R.id.btn_flash);
        flashButton.setOnClickListener(new CameraStopListener(this));
        focusImage = (ImageView) contentView.findViewById(R.id.iv_focus_camera);
        // Animates a float from 1.7 down to 1.0 over 150 ms; focusAt cancels and restarts it on
        // each tap, and each frame goes to the update listener.
        focusAnimator = new ValueAnimator();
        focusAnimator.setFloatValues(1.7f, 1.0f);
        focusAnimator.setDuration(150);
        focusAnimator.addUpdateListener(new CameraResizeListener(this));
        filterButton = (Button) contentView.findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(new CameraStartListener(this));
        frontButton = (ImageButton) contentView.findViewById(R.id.btn_front);
        frontButton.setOnClickListener(new CameraSwitchListener(this));
        cloudButton = (ImageButton) contentView.findViewById(R.id.btn_cloud);
        cloudButton.setOnClickListener(new CameraSettingsListener(this));
        recordButton = (Button) contentView.findViewById(R.id.btn_camera);
        recordButton.setOnClickListener(new CameraClickListener(this));
        photoButton = (Button) contentView.findViewById(R.id.btn_photo);
        photoButton.setOnClickListener(new CameraActivityClickListener(this));
        zoomSeekBar = (VerticalSeekBar) contentView.findViewById(R.id.verticalSeekBar);
        findViewById(R.id.btn_zoom_more).setOnClickListener(new CameraActivityClickListener2(this));
        findViewById(R.id.btn_zoom_less).setOnClickListener(new CameraClickListener2(this));

        previewView = EditorManager.getInstance().getSurfaceView();
        // The engine's view is shared: a camera screen opened before this one may still hold it.
        if (previewView.getParent() != null) {
            ((ViewGroup) previewView.getParent()).removeView(previewView);
        }
        // Index 0 places the surface first in the FrameLayout, so it draws beneath the container's
        // other children such as the focus indicator.
        previewContainer.addView(previewView, 0);

        // 图片滤镜
        filterImagesLayout = ((LinearLayout) findViewById(R.id.images_layout));
        // Emptied first so that rebinding does not leave duplicate filter items.
        filterImagesLayout.removeAllViews();
        // The loop bound comes from the icon array but also indexes filterNameResIds, so both
        // arrays need the same length.
        for (int i = 0; i < filterIconResIds.length; ++i) {

            View filterView = LayoutInflater.from(this).inflate(
                    R.layout.item_image, null);

            TextView tv = ((TextView) filterView.findViewById(R.id.image_tv));
            ImageView iv = ((ImageView) filterView.findViewById(R.id.image_iv));
            iv.setImageDrawable(getResources().getDrawable(filterIconResIds[i]));

            ImageView frame = ((ImageView) filterView.findViewById(R.id.frame));
            filterFrameViews.add(frame);
            tv.setText(getResources().getString(filterNameResIds[i]));

            // Each item's listener keeps its own index, which selects both the filter and the
            // frame to highlight.
            filterView.setOnClickListener(new FilterClickListener(i));
            filterImagesLayout.addView(filterView);
        }
        filterScrollView = (HorizontalScrollView) findViewById(R.id.filterScrollView);

        // The parent is called only after every view field above has been assigned.
        super.onInjectView(contentView);
    }

    private void dimView(View v) {
        v.setAlpha(0.6f);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // The front button shows only when the recorder supports source 1024, the one
        // switchCameraFacing switches to.
        if (cameraRecorder.isSourceSupported(1024)) {
            frontButtonVisibility = View.VISIBLE;
        } else {
            frontButtonVisibility = View.INVISIBLE;
        }
        // The zoom bar starts hidden; the hide countdown and zoom listeners set up below deal with
        // it later.
        zoomBar.setVisibility(View.GONE);
        frontButton.setVisibility(frontButtonVisibility);
        showIdleUi();
        zoomSeekBar.setOnSeekBarChangeListener(new CameraSeekBarListener(this));
        countdownTimer.setStartListener(new CameraCallbackListener(this));
        countdownTimer.setStopListener(new CameraActivityCallback(this));
        CameraZoomListener zoomListener = new CameraZoomListener(this);
        new ZoomTouchHelper().attach(previewContainer, 1000.0f, 0.0f, zoomListener, null);
        // Starts the first hide countdown, which runs only when not recording and when the camera
        // reports zoom support.
        startHideTimer();
    }

    // region utils

    final void resetRecordUi() {
        // Posted through runOnUiThread so that callers on any thread can use it.
        runOnUiThread(new CameraRunnable(this));
    }

    final void removeGlView() {
        // Both conditions are needed: a view that was never shown or is already detached is left
        // alone.
        if (glView != null && glView.getParent() != null) {
            glView.clearAnimation();
            ViewGroup parent = (ViewGroup) getContentRoot();
            parent.removeView(glView);
            glView = null;
        }
    }

    void showThumbnail(final String path) {
        // Handed to the UI thread because the thumbnail may arrive from a background callback.
        runOnUiThread(new CameraThumbnailTask(this, path));
    }

    void switchCamera(int videoSource, boolean force) {
        Log.v(TAG, "switchCamera");
        // Without force, asking for the current source is a no-op, e.g. switchCamera(512, false)
        // while videoSource is 512.
        if (force || videoSource != this.videoSource) {
            // Cleared first so user actions are refused while the camera is torn down and
            // restarted.
            cameraAvailable = false;
            previewContainer.removeAllViews();
            EditorManager.getInstance().release();
            cameraRecorder.release();
            this.videoSource = videoSource;
            cameraRecorder.setVideoSource(videoSource);
            // Every switch sets audio source 65536 again, so a muted microphone is unmuted by a
            // camera change.
            cameraRecorder.setAudioSource(65536);
            int recorderLevel = SettingsStore.getInstance().getRecorderLevel();
            cameraRecorder.setQuality(recorderLevel);
            startEngine(videoSource);
            // The surface is fetched again after the restart; it goes in without an index because
            // the container was just emptied.
            previewView = EditorManager.getInstance().getSurfaceView();
            previewContainer.addView(previewView);
        }
    }

    final void startHideTimer() {
        // A zero max zoom means no zoom controls to hide, so the countdown is skipped, as it is
        // while recording.
        if (!cameraRecorder.isRecording() && cameraRecorder.getMaxZoom() > 0) {
            countdownTimer.start(HIDE_DELAY_MS);
        }
    }

    final void showRecordingUi() {
        timeText.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.GONE);
        recordButton.setBackgroundResource(R.drawable.icon_camera_stop);
        // Stopped so the hide countdown does not fire during a recording.
        countdownTimer.stop();
    }

    final void showIdleUi() {
        timeText.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        micButton.setVisibility(View.VISIBLE);
        recordButton.setBackgroundResource(R.drawable.icon_camera_reconrd_start);
        // Also refreshes audioSource from the recorder through updateMicIcon.
        updateMicIcon();
    }

    private void showNormalBar() {
        timeText.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        micButton.setVisibility(View.VISIBLE);
    }

    /**
     * True shows the normal bar (title bar and mic, time hidden); false shows the idle UI, which
     * also resets the record button and mic icon.
     */
    private void updateBarState(boolean showNormalBar) {
        normalBarShown = showNormalBar;
        if (normalBarShown) {
            showNormalBar();
        } else {
            showIdleUi();
            if (cameraRecorder.isRecording()) {
            }
        }
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    final void closeActivity() {
        finish();
    }

    void snapshotOrToggleRecording(final boolean snapshot) {
        // The flag is passed to a task that runs on a background thread, keeping camera work off
        // the UI thread.
        ThreadUtils.runAsync(new CameraSnapshotTask(this, snapshot));
    }

    final void showCameraPermissionError() {
        ToastUtil.showSuperToastAlt(this, "获取摄像头权限失败,无法录像");
    }

    void showMessage(String text) {
        ToastUtil.showSuperToastAlt(this, text);
    }

    final void startDelayedCapture() {
        // Audio permission is checked only when not already recording, so stopping a recording
        // never waits on it.
        if (!cameraRecorder.isRecording() && !checkAudioPermission()) {
            showMessage("获取录音权限失败,无法使用此功能");
        } else if (!cameraAvailable) {
            showCameraPermissionError();
            Log.v(TAG, "camera isn't available");
        } else if (!delayedCapturePending) {
            // The reset task is queued 2000 ms ahead and the flag is set at once, so a second tap
            // before the reset cannot start another capture.
            ThreadUtils.postAsyncDelayed(new CameraResetTask(this), 2000);
            delayedCapturePending = true;
            updateBarState(false);
            snapshotOrToggleRecording(false);
        }
    }

    final void takePhoto() {
        if (!cameraAvailable) {
            showCameraPermissionError();
            Log.v(TAG, "camera isn't available");
        } else {
            // The normal bar is shown only when idle and normalBarShown is already true.
            if (!cameraRecorder.isRecording() && normalBarShown) {
                updateBarState(true);
            }
            snapshotOrToggleRecording(true);
        }
    }

    final void switchCameraFacing() {
        // Only sources 512 and 1024 alternate; any other source is left as it is, and nothing
        // happens while the camera is unavailable.
        if (!cameraAvailable) {
            Log.v(TAG, "camera isn't available");
        } else if (videoSource == 512) {
            switchCamera(1024, false);
        } else if (videoSource == 1024) {
            switchCamera(512, false);
        }
    }

    final void toggleFlash() {
        // "on" and "torch" both count as lit and switch to "off"; any other mode, "off" included,
        // switches to "torch".
        if (cameraRecorder.getFlashMode().equals("on")
                || cameraRecorder.getFlashMode().equals("torch")) {
            cameraRecorder.setFlashMode("off");
        } else {
            cameraRecorder.setFlashMode("torch");
        }
    }

    final void toggleMute() {
        // 0 becomes 65536 and any other value becomes 0; the mic icon is refreshed separately
        // through updateMicIcon.
        if (cameraRecorder.getAudioSource() == 0) {
            cameraRecorder.setAudioSource(65536);
        } else {
            cameraRecorder.setAudioSource(0);
        }
    }

    final void zoomIn() {
        // Steps one level up, with any range limit left to the recorder, then restarts the hide
        // countdown.
        cameraRecorder.setZoom(cameraRecorder.getZoomLevel() + 1);
        startHideTimer();
    }

    final void zoomOut() {
        cameraRecorder.setZoom(cameraRecorder.getZoomLevel() - 1);
        startHideTimer();
    }

    final void openVideoList() {
        Intent intent = new Intent(this, MainMyVideoActivity.class);
        // The list screen receives mask 1, and this screen finishes so it is not left behind the
        // list.
        intent.putExtra("mask", 1);
        startActivity(intent);
        finish();
    }

    final void toggleFilterPanel() {
        // Panel open shows the OK image and the filter strip; closing restores the filters image
        // and hides the strip.
        if (filterPanelOpen) {
            filterButton.setBackgroundResource(R.drawable.btn_filters);
            filterScrollView.setVisibility(View.GONE);
        } else {
            filterButton.setBackgroundResource(R.drawable.btn_ok);
            filterScrollView.setVisibility(View.VISIBLE);
        }
        filterPanelOpen = !filterPanelOpen;
    }

    private void showMainBar() {
        cloudButton.setVisibility(View.VISIBLE);
        filterButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        filterScrollView.setVisibility(View.GONE);
    }

    final void updateMicIcon() {
        // The field is synced from the recorder first; a value other than 0 or 65536 leaves the
        // icon unchanged.
        audioSource = cameraRecorder.getAudioSource();
        if (audioSource == 65536) {
            micButton.setImageResource(R.drawable.camera_button_micphone);
        } else if (audioSource == 0) {
            micButton.setImageResource(R.drawable.camera_button_micphone_off);
        }
    }

    // camera

    // Maps an orientation code to a rotation in degrees and stores the matching rotation mode
    private int rotationForOrientation(int orientation) {
        // Any code other than 3, 5 or 48 keeps mode 1 and 0 degrees; e.g. code 5 sets mode 4 and
        // returns 270.
        int rotationMode = 1;
        int mediaInfoRotation = 0;
        switch (orientation) {
            case 3:
                rotationMode = 2;
                mediaInfoRotation = 90;
                break;
            case 5:
                rotationMode = 4;
                mediaInfoRotation = 270;
                break;
            case 48:
                rotationMode = 3;
                mediaInfoRotation = 180;
                break;
            default:
                break;
        }
        recordConfig.mediaInfo.waterMarkPosition = rotationMode;
        return mediaInfoRotation;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back is swallowed while recording
        if (keyCode == KeyEvent.KEYCODE_BACK && cameraRecorder.isRecording()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void inject(Object object) {
        // The activity's own fields are injected before the parent's injection runs.
        component.inject(this);
        super.inject(object);
    }

    /**
     * Checks camera and then audio permission, shows a toast for the first one missing and returns
     * false; startEngine and the filter listener use it as a gate.
     */
    public boolean shareSnapshot() {
        if (ContextCompat.checkSelfPermission(getContainerActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionError();
            return false;
        }
        if (ContextCompat.checkSelfPermission(getContainerActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showMessage("获取录音权限失败,无法使用此功能");
            return false;
        }
        return true;
    }

    /**
     * Below Android M, recording ability is probed and a toast shown on failure; on M and later it
     * returns true at once, except for one specific model and manufacturer pair, which is probed
     * the same way.
     */
    private boolean checkAudioPermission() {
        boolean ret = false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (PermissionUtils.canRecordAudio(getContainerActivity())) {
                ret = true;
            } else {
                showMessage("获取录音权限失败,无法使用此功能");
            }
        } else {
            if (Build.MODEL.equalsIgnoreCase("M571C") && Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
                if (PermissionUtils.canRecordAudio(getContainerActivity())) {
                    ret = true;
                } else {
                    showMessage("获取录音权限失败,无法使用此功能");
                }
            } else {
                ret = true;
            }
        }

        return ret;
    }

    void startEngine(final int videoSource) {
        if (shareSnapshot()) {
            // The preview and record size follow the current screen, replacing the 640 by 480
            // defaults.
            ScreenSize screenSize = new ScreenSize(this);
            Log.d(TAG, "screen width:" + screenSize.getWidth());
            Log.d(TAG, "screen height: " + screenSize.getHeight());
            previewWidth = screenSize.getWidth();
            previewHeight = screenSize.getHeight();
            recordConfig.width = previewWidth;
            recordConfig.height = previewHeight;
            recordConfig.mode = 4;
            recordConfig.packageName = getPackageName();
            Log.d(TAG, "pakageName:" + getPackageName());
            // Output video size comes from a preset that follows the recorder's quality level,
            // applied to the screen dimensions.
            AVParameters params = AVParameters.fromDimensions(previewWidth, previewHeight);
            params.applyPreset(cameraRecorder.getQuality());
            recordConfig.mediaInfo.width = params.videoWidthOut;
            recordConfig.mediaInfo.height = params.videoHeightOut;
            // The config must be applied before the camera is enabled and rendering starts below.
            EditorManager.getInstance().applyConfig(recordConfig);

            EditorManager.getInstance().setCameraEnabled(true);
            EditorManager.getInstance().addCompletionListener(new CameraCompletionListener(this));
            // The init callback keeps the videoSource this start was made for.
            EditorManager.getInstance().addInitListener(new CameraInitCallback(this, videoSource));
            // Rendering starts only after the config and both listeners are in place.
            EditorManager.getInstance().startRender();
        }
    }

    /**
     * Builds the filter chosen by strip position and applies it directly on the calling thread; a
     * StateException is logged and leaves the current filter in place.
     */
    final void applyFilter(int index) {
        try {
            JsonStore filter = FilterFactory.createFilterByType(this, filterIdMap.values.get(index));
            currentEffect.setAttribute(filter.toString());
        } catch (StateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for one strip item: it checks the camera and permissions, queues the filter on
     * the engine, records the selection, highlights the chosen frame and scrolls the strip to it.
     */
    public class FilterClickListener implements View.OnClickListener {
        int filterIndex;

        public FilterClickListener(int i) {
            filterIndex = i;
        }

        @Override
        public void onClick(View v) {
            if (!cameraAvailable) {
                showCameraPermissionError();
                Log.v(TAG, "camera isn't available");
            } else if (shareSnapshot()) {
                try {
                    JsonStore lastT = FilterFactory.createFilterByType(CameraActvity.this, filterIdMap.values.get(filterIndex));
                    // Handed to the engine through queueRunnable rather than set here;
                    // selectedFilterIndex changes only after this succeeds.
                    EditorManager.getInstance().queueRunnable(new ApplyEffectRunnable(lastT));
                    selectedFilterIndex = filterIndex;
                } catch (StateException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e){
                    showCameraPermissionError();
                    return;
                }
                for (int i = 0; i < filterFrameViews.size(); ++i) {
                    if (i == filterIndex) {
                        filterFrameViews.get(i).setVisibility(View.VISIBLE);
                    } else {
                        filterFrameViews.get(i).setVisibility(View.GONE);
                    }
                    View childView = filterImagesLayout.getChildAt(filterIndex);
                    // Scroll offset that centres the item, e.g. left 600, strip width 1080 and
                    // item width 200 give 600 - 540 + 100 = 160.
                    int dist = childView.getLeft() - filterScrollView.getWidth() / 2 + childView.getWidth() / 2;
                    ObjectAnimator oa = ObjectAnimator.ofInt(filterScrollView, "scrollX", dist);
                    oa.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa.setDuration(200);
                    oa.start();
                }
            }
        }
    }

    /**
     * Carries one built filter so it can be applied later, when the engine runs queued work.
     */
    class ApplyEffectRunnable implements Runnable {
        private JsonStore pendingEffect;

        public ApplyEffectRunnable(JsonStore lastT) {
            pendingEffect = lastT;
        }

        @Override
        public void run() {
            currentEffect.setAttribute(pendingEffect.toString());
        }
    }

    /**
     * Fills filterIdMap in order; the first 18 entries match the strip order, and the rest sit
     * beyond the strip's 18 positions.
     */
    private void initFilterTable() {
        filterIdMap.add("default", 1);
        filterIdMap.add("1977", 76);
        filterIdMap.add("Amaro", 77);
        filterIdMap.add("Brannan", 78);
        filterIdMap.add("Earlybird", 79);
        filterIdMap.add("Hefe", 80);
        filterIdMap.add("Hudson", 81);
        filterIdMap.add("Inkwell", 82);
        filterIdMap.add("Lomofi", 83);
        filterIdMap.add("LordKelvin", 84);
        filterIdMap.add("Nashville", 85);
        filterIdMap.add("Rise", 86);
        filterIdMap.add("Sierra", 87);
        filterIdMap.add("sutro", 88);
        filterIdMap.add("Toaster", 89);
        filterIdMap.add("Valencia", 90);
        filterIdMap.add("Walden", 91);
        filterIdMap.add("Xproll", 92);
        filterIdMap.add("Lomo", 2);
        filterIdMap.add("Vignette", 3);
        filterIdMap.add("Swirl", 5);
        filterIdMap.add("Amatorka", 4);
        filterIdMap.add("Color", 6);
        filterIdMap.add("AddBlend", 64);
        filterIdMap.add("AlphaBlend", 55);
        filterIdMap.add("BulgeDistortion", 7);
        filterIdMap.add("GlassSphere", 8);
        filterIdMap.add("Brightness", 9);
        filterIdMap.add("CGAColorspace", 10);
        filterIdMap.add("ColorBalance", 11);
        filterIdMap.add("ColorInvert", 12);
        filterIdMap.add("Contrast", 13);
        filterIdMap.add("Crosshatch", 14);
        filterIdMap.add("Exposure", 15);
        filterIdMap.add("FalseColor", 16);
        filterIdMap.add("Gamma", 17);
        filterIdMap.add("Grayscale", 18);
        filterIdMap.add("Haze", 19);
        filterIdMap.add("HighlightShadow", 20);
        filterIdMap.add("Hue", 21);
        filterIdMap.add("Kuwahara", 22);
        filterIdMap.add("Monochrome", 23);
        filterIdMap.add("Opacity", 24);
        filterIdMap.add("Pixelation", 25);
        filterIdMap.add("Posterize", 26);
        filterIdMap.add("RGB", 27);
        filterIdMap.add("Saturation", 28);
        filterIdMap.add("Sharpen", 29);
        filterIdMap.add("WhiteBalance", 30);
        filterIdMap.add("SphereRefraction", 31);
        filterIdMap.add("ThreeXThreeTextureSampling", 32);
        filterIdMap.add("DirectionalSobelEdgeDetection", 33);
        filterIdMap.add("Laplacian", 34);
        filterIdMap.add("NonMaximumSuppression", 35);
        filterIdMap.add("SobelThreshold", 36);
        filterIdMap.add("ThreeXThreeConvolution", 37);
        filterIdMap.add("Toon", 38);
        filterIdMap.add("WeakPixelInclusion", 39);
        filterIdMap.add("ChromaKeyBlend", 40);
        filterIdMap.add("ColorBlend", 41);
        filterIdMap.add("ColorBurnBlend", 42);
        filterIdMap.add("ColorDodgeBlend", 43);
        filterIdMap.add("DarkenBlend", 44);
        filterIdMap.add("DivideBlend", 45);
        filterIdMap.add("ExclusionBlend", 46);
        filterIdMap.add("HardLightBlend", 47);
        filterIdMap.add("HueBlend", 48);
        filterIdMap.add("LightenBlend", 49);
        filterIdMap.add("LinearBurnBlend", 50);
        filterIdMap.add("Lookup", 51);
        filterIdMap.add("LuminosityBlend", 52);
        filterIdMap.add("MixBlend", 53);
        filterIdMap.add("DissolveBlend", 54);
        filterIdMap.add("MultiplyBlend", 56);
        filterIdMap.add("NormalBlend", 57);
        filterIdMap.add("OverlayBlend", 58);
        filterIdMap.add("SaturationBlend", 59);
        filterIdMap.add("ScreenBlend", 60);
        filterIdMap.add("SoftLightBlend", 61);
        filterIdMap.add("SourceOverBlend", 62);
        filterIdMap.add("SubtractBlend", 63);
        filterIdMap.add("DifferenceBlend", 65);
        filterIdMap.add("Sepia", 66);
        filterIdMap.add("ColorMatrix", 67);
        filterIdMap.add("RGBDilation", 68);
        filterIdMap.add("BoxBlur", 69);
        filterIdMap.add("GaussianBlur", 70);
        filterIdMap.add("Dilation", 71);
        filterIdMap.add("SmoothToon", 72);
        filterIdMap.add("SobelEdgeDetection", 73);
        filterIdMap.add("ThresholdEdgeDetection", 74);
        filterIdMap.add("Sketch", 75);
    }

    /**
     * Centres the indicator on the tap, replays the scale animation, schedules its hide and, if
     * the camera supports focus and metering areas, sets both around the tap in macro mode and
     * starts autofocus. The return value is false when those areas are unsupported, but the
     * indicator is still shown.
     */
    boolean focusAt(int mx, int my, Camera camera){
        // Drawable size is read once and cached; later taps reuse it.
        if (focusWidth == 0) {
            focusWidth = focusImage.getDrawable().getIntrinsicWidth();
            focusHeight = focusImage.getDrawable().getIntrinsicHeight();
        }
        focusX = mx - focusWidth / 2;
        focusY = my - focusHeight / 2;
        focusImage.setTranslationX(mx - focusWidth / 2);
        focusImage.setTranslationY(my - focusHeight / 2);
        focusImage.setVisibility(View.VISIBLE);

        // Cancelling the animation and the pending hide first lets rapid taps restart both
        // cleanly.
        focusAnimator.cancel();
        focusHandler.removeCallbacks(hideFocusRunnable);
        focusAnimator.start();
        focusHandler.postDelayed(hideFocusRunnable, 1000);

        // focus on camera
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() > 0 && params.getMaxNumMeteringAreas() > 0) {
            Camera.Size previewSize = params.getPreviewSize();
            // The focus square is 300 units wide and the metering square 1.5 times larger, 450
            // units.
            Rect r = calculateFocusRect(mx, my, 1.0f, previewSize);
            Rect r2 = calculateFocusRect(mx, my, 1.5f, previewSize);
            camera.cancelAutoFocus();
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(r, 800));
            params.setFocusAreas(areas);
            List<Camera.Area> areas2 = new ArrayList<>();
            areas2.add(new Camera.Area(r2, 800));
            params.setMeteringAreas(areas2);
            String oldFocusMode = params.getFocusMode();
            // The previous focus mode goes to the autofocus callback so it can be restored after
            // focusing.
            params.setFocusMode("macro");
            camera.setParameters(params);
            camera.autoFocus(new CameraAutoFocusCallback(this, oldFocusMode));
            return true;
        }
        return false;
    }

    /**
     * Maps a point from preview pixels to the camera area space of -1000 to 1000 and builds a
     * square of side 300 times coefficient. E.g. a 640 by 480 preview, a tap at 320, 240 and
     * coefficient 1 give xx 0 and yy 0, so the rect is -150, -150 to 150, 150.
     */
    private Rect calculateFocusRect(float x, float y, float coefficient, Camera.Size ps){
        int cSize = Float.valueOf(300 * coefficient).intValue();
        int mCameraWidth = ps.width;
        int mCameraHeight = ps.height;
        int xx = (int) ((x / mCameraWidth) * 2000 - 1000);
        int yy = (int) ((y / mCameraHeight) * 2000 - 1000);
        // Only the left and top edges are clamped; right and bottom are then the clamped edge plus
        // the side length.
        int left = clamp(xx - cSize / 2, -1000, 1000);
        int top = clamp(yy - cSize / 2, -1000, 1000);
        RectF rectF = new RectF(left, top, left + cSize, top + cSize);
        return new Rect(Math.round(rectF.left),
                Math.round(rectF.top),
                Math.round(rectF.right),
                Math.round(rectF.bottom));
    }

    /**
     * Returns x limited to the range min to max, e.g. clamp(1200, -1000, 1000) gives 1000.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }
}

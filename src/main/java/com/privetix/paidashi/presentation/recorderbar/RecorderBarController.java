/*
 * Keeps one shared controller that runs the floating recorder bar overlays: a full-screen big
 * view, a compact small view, and a camera picture-in-picture preview with a touch proxy view.
 * runLifecycle passes setup to the base class's runOnce, and the onPrepare and onFinish hooks
 * inject the context, then build the views, the notification helper and the recorder listener
 * before registering on the event bus. Bar events reach onEventMainThread, where each handler
 * removes the current overlay through resetMode before adding the next one. currentMode,
 * notifyPending and pipPending carry state from one event to the next, and destroy undoes the
 * registration and removes the overlays.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.di2.InitTemplate;
import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashi.di.scope.ServiceScope;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.library.draggable.DockState;
import com.privetix.paidashi.library.draggable.OverlayManager;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.paidashicore.util.PermissionUtils;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecorderBarController extends InitTemplate {
    /**
     * Built eagerly, so every caller of getInstance or runLifecycle shares this object and its
     * overlay state.
     */
    private static final RecorderBarController INSTANCE = new RecorderBarController();
    private final String logTag = "--RecorderBarController";
    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    private RecorderController recorder;
    OverlayManager floatHelper;
    private SettingsStore settings;
    /**
     * NONE means no bar overlay is attached; resetMode tests this to decide whether there is
     * anything to remove.
     */
    private RecorderBarMode currentMode = RecorderBarMode.NONE;
    private boolean showRecorderBar = true;
    /**
     * Set when the bar is removed without being reshown (HIDE_ONLY, or SHOW_ASSET without overlay
     * permission). While it is true, SHOW_RECORDER_BAR does not bring back the big view. Any mode
     * switch that shows a view clears it.
     */
    private boolean notifyPending = false;
    /**
     * Set when PREVIEW_HIDE_ONLY closes an open preview; the next SHOW_BIG or SHOW_SMALL reopens
     * it. While it is true, hidePip leaves the big view in picture-in-picture mode.
     */
    private boolean pipPending = false;
    RecorderBarManager notifier;
    View pipProxyView;
    /**
     * One DockState instance is handed to both bar views, so they read and write the same docking
     * state.
     */
    private DockState viewConfig;
    private ImageView timeView;
    RecorderBarView2 smallView;
    RecorderBarView bigView;
    CameraPreview cameraPreview;

    ScaleGestureDetector scaleDetector;
    int scaleStartWidth;
    float touchStartX;
    float focusX;
    float touchDownY;
    int touchStartY;
    float focusY;
    int counter;
    boolean multiTouch;
    int scaleStartHeight;

    public static final RecorderBarController getInstance() {
        return INSTANCE;
    }

    /**
     * The controller, set up on the first call.
     */
    public static RecorderBarController runLifecycle() {
        // Setup runs only on the first call; later calls return the same instance unchanged.
        INSTANCE.runOnce();
        return INSTANCE;
    }

    public RecorderBarController() {
    }

    @Override
    protected List<Object> createItems() {
        // The module list is handed to the base class; the module itself declares no bindings.
        List<Object> items = new ArrayList<>();
        items.add(new RecorderBarModule());
        return items;
    }

    public RecorderBarMode getCurrentMode() {
        return currentMode;
    }

    @Override
    protected void onPrepare() {
        // Injection fills the context field, which initComponents needs before it builds any view.
        RecorderBarController.RecorderBarComponent component = RecorderBarComponentImpl.builder().setModule(PaidashiApp.getInstance().getSdk()).build();
        component.inject(this);
    }

    @Override
    protected void onFinish() {
        initComponents();
    }

    private void initComponents() {
        // Ensures the setup thread has a Looper, because objects built below, such as the scale
        // gesture detector, expect one on the calling thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        recorder = PaidashiManager.getInstance().getRecorderManager();
        floatHelper = OverlayManager.getInstance(context);
        settings = SettingsStore.getInstance();
        // The stored setting records whether the bar is hidden, so it is inverted to get the
        // visibility flag passed to both views.
        showRecorderBar = !settings.isRecorderBarHidden();

        viewConfig = new DockState();

        bigView = new RecorderBarView(context);
        bigView.setBarVisible(showRecorderBar);
        bigView.setDockState(viewConfig);

        smallView = new RecorderBarView2(context);
        smallView.setShowBar(showRecorderBar);
        smallView.setDockState(viewConfig);

        cameraPreview = new CameraPreview(context);
        cameraPreview.setPreviewCallback(new PreviewSizeListener(this));

        initViews();
        // The notifier receives whether overlay permission is held at this moment. It is not
        // checked again here if the permission changes later.
        notifier = new RecorderBarManager(
                PaiApplication.getApplication(), RomUtils.hasOverlayPermission(PaiApplication.getApplication()));
        notifier.setListener(bigView);


        SettingsStore domain = PaidashiApp.getInstance().getDomain();
        // Copies the shake setting from the domain store into the recorder.
        PaidashiManager.getInstance().getRecorder().setShakeSetting(domain.getShakeSetting());
        registerStatusListener();


        // Registering last means bar events can only arrive once the views, the notifier and the
        // listener exist.
        MvcEventBus.register(this);
    }

    public void destroy() {
        notifier.hide();
        MvcEventBus.unregister(this);
        // Cleared before hidePip so that the big view also leaves picture-in-picture mode.
        pipPending = false;
        hidePip();
        resetMode();
    }

    private void initViews() {
        // The proxy is inflated without a parent because it becomes the root of its own floating
        // window in showPip.
        pipProxyView = View.inflate(context, R.layout.view_pip_proxy, null);
        pipProxyView.setOnTouchListener(new DragTouchListener(this));
        pipProxyView.addOnLayoutChangeListener(new LayoutChangeListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
    }

    private void registerStatusListener() {
        recorder.setListener(new RecorderEventForwarder(this));
    }

    /**
     * Dispatches on the event type. HIDE_BIG replaces the bar with the small view and HIDE_SMALL
     * replaces it with the big view. SHOW_BIG and SHOW_SMALL rebuild the overlay only when that
     * mode is not already current, but in both cases they reopen a preview that was deferred.
     */
    public void onEventMainThread(RecorderBarEventInternal m) {
        Log.d("@@@@", "\u5de5\u5177\u6761 ------------ " + m.getType());
        if (RecorderBarEventInternal.HIDE_BIG.equals(m.getType())) {
            resetMode();
            switchToSmall();
            notifyPending = false;
            notifier.show();
        } else if (RecorderBarEventInternal.SHOW_BIG.equals(m.getType())) {
            if (currentMode != RecorderBarMode.BIG) {
                resetMode();
                switchToBig();
                notifyPending = false;
                notifier.show();
            }
            if (pipPending) {
                showPip();
                pipPending = false;
            }
        } else if (RecorderBarEventInternal.HIDE_SMALL.equals(m.getType())) {
            resetMode();
            switchToBig();
            notifyPending = false;
            notifier.show();
        } else if (RecorderBarEventInternal.SHOW_SMALL.equals(m.getType())) {
            if (currentMode != RecorderBarMode.SMALL) {
                resetMode();
                switchToSmall();
                notifyPending = false;
                notifier.show();
            }
            if (pipPending) {
                showPip();
                pipPending = false;
            }
        } else if (RecorderBarEventInternal.HIDE_ONLY.equals(m.getType())) {
            // The overlay is removed without showing the notifier; notifyPending then blocks
            // SHOW_RECORDER_BAR from restoring the big view.
            resetMode();
            notifyPending = true;
        } else if (RecorderBarEventInternal.PREVIEW_HIDE_ONLY.equals(m.getType())) {
            // Only an open preview is marked pending, so a later show event never opens one that
            // was not showing before.
            if (floatHelper.getBubbleView() != null) {
                pipPending = true;
                hidePip();
            }
        } else if (!RecorderBarEventInternal.RECOVERY.equals(m.getType())) {
            if (RecorderBarEventInternal.SHOW_ASSET.equals(m.getType())) {
                // While the editing screen is on top, a toast is shown instead of opening the
                // video list.
                if (PaiApplication.getTopActivity() != null && PaiApplication.getTopActivity() instanceof EditStoryV3Activity) {
                    ToastUtil.showSuperToast(context, "\u5f53\u524d\u6b63\u5728\u89c6\u9891\u7f16\u8f91\u4e2d");
                } else {
                    Intent intent = new Intent(context, MainMyVideoActivity.class);
                    intent.putExtra("mask", 1);
                    // When the big view is fullscreen on a ROM that RomUtils reports as special,
                    // and the build's incremental version starts with "6", an extra flag is added
                    // and the big view leaves fullscreen.
                    if (bigView.getFullscreen() && RomUtils.isSpecialRom() && Build.VERSION.INCREMENTAL.startsWith("6")) {
                        intent.putExtra("function_mask", 1);
                        bigView.setFullscreen(false);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromDestop", true);
                    intent.putExtras(bundle);
                    // When the code runs inside a host app, the activity is launched through the
                    // host rather than from the package context.
                    if (HostEnvironment.isAttached()) {
                        AddonTools.showActivityFromHost(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }

                // Without overlay permission the bar is removed, and notifyPending keeps it from
                // being restored by SHOW_RECORDER_BAR.
                if (!RomUtils.hasOverlayPermission(PaiApplication.getApplication())) {
                    resetMode();
                    notifyPending = true;
                }
                PaidashiApp.inForeground = false;
            } else if (RecorderBarEventInternal.SHOW_DASHBOARD.equals(m.getType())) {
                if (PaiApplication.getTopActivity() != null && PaiApplication.getTopActivity() instanceof EditStoryV3Activity) {
                    ToastUtil.showSuperToast(context, "\u5f53\u524d\u6b63\u5728\u89c6\u9891\u7f16\u8f91\u4e2d");
                } else {
                    ActivityNavigator.startIntent(context, DashboardActivityV2.class, null);
                }

                PaidashiApp.inForeground = false;
            } else if (RecorderBarEventInternal.CANCEL_NOTIFICATION.equals(m.getType())) {
                Log.d(logTag, "mRecordBarNotificationHandler cancelNotify()" + RecorderBarMode.CANCLE_NOTIFICATION);
                notifier.hide();
            } else if (RecorderBarEventInternal.SHOW_RECORDER_BAR.equals(m.getType())) {
                Log.d(logTag, "mRecordBarNotificationHandler cancelNotify()" + RecorderBarMode.SHOW_RECORDER_BAR);
                resetMode();
                setBarVisible(true);

                // The big view returns only if no plain hide is pending and the app is not in the
                // foreground.
                if (!notifyPending && !PaidashiApp.inForeground) {
                    switchToBig();
                }
            } else if (RecorderBarEventInternal.HIDE_RECORDER_BAR.equals(m.getType())) {
                Log.d(logTag, "mRecordBarNotificationHandler cancelNotify()" + RecorderBarMode.HIDE_RECORDER_BAR);
                resetMode();
                setBarVisible(false);
            } else if (RecorderBarEventInternal.SHOW_PIP.equals(m.getType())) {
                Log.d(logTag, "show PIP ");
                pipPending = false;
                showPip();
            } else if (RecorderBarEventInternal.HIDE_PIP.equals(m.getType())) {
                Log.d(logTag, "hide PIP ");
                pipPending = false;
                hidePip();
            } else if (RecorderBarEventInternal.SWITCH_CAMERA.equals(m.getType())) {
                Log.d(logTag, "switch camera ");
                cameraPreview.switchCamera();
            } else if (RecorderBarEventInternal.HIDE_SWITCH_BTN.equals(m.getType())) {
                // Only logs; no view changes for this event.
                Log.d(logTag, "hide switch botton");
            }

        }
    }

    /**
     * Reuses the parameters of an already attached view so its window settings carry over;
     * otherwise it starts from the overlay manager's copy. Either way the size is forced to fill
     * the screen.
     */
    private void switchToBig() {
        ViewGroup.LayoutParams params;
        if (bigView.isAttachedToWindow()) {
            params = bigView.getLayoutParams();
        } else {
            params = floatHelper.copyLayoutParams();
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        floatHelper.showDragView(bigView, params);
        bigView.onLayoutReady();
        currentMode = RecorderBarMode.BIG;
    }

    private void switchToSmall() {
        // Unlike the big view, the small view keeps whatever width and height the reused or copied
        // parameters already hold.
        ViewGroup.LayoutParams params = smallView.isAttachedToWindow() ? smallView.getLayoutParams() : floatHelper.copyLayoutParams();
        floatHelper.showDragView(smallView, params);
        smallView.onLayoutReady();
        currentMode = RecorderBarMode.SMALL;
    }

    /**
     * Does nothing in NONE mode. The big view's auto-hide is cancelled even when the small view is
     * the one attached.
     */
    private void resetMode() {
        if (currentMode != RecorderBarMode.NONE) {
            this.bigView.cancelAutoHide();
            floatHelper.removeDragView();
            currentMode = RecorderBarMode.NONE;
        }
    }

    /**
     * Null checks allow this to run before initComponents has built the views.
     */
    private void setBarVisible(boolean visible) {
        showRecorderBar = visible;
        if (bigView != null) {
            bigView.setBarVisible(showRecorderBar);
        }
        if (smallView != null) {
            smallView.setShowBar(showRecorderBar);
        }
    }

    @ServiceScope
    @Component(dependencies = AppComponent2.class)
    public interface RecorderBarComponent {

        void inject(RecorderBarController controller);
    }

    @dagger.Module
    static class RecorderBarModule {
    }

    /**
     * Only changes the recorded mode; no overlay is added or removed, so later resetMode calls act
     * on the new value.
     */
    public void setCurrentMode(RecorderBarMode mode) {
        currentMode = mode;
    }

    public void showPip() {
        // Does nothing while a preview bubble is already open, so repeated show events do not
        // stack previews.
        if (floatHelper.getBubbleView() == null) {
            if (!PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
                ToastUtil.showToast(context, "\u6ca1\u6709\u6444\u50cf\u5934\u6743\u9650, \u8bf7\u786e\u8ba4\u6253\u5f00\u76f8\u5173\u6743\u9650");
            } else {
                // The preview gets full-size window parameters, while the proxy view is added on
                // top with the preview's own size and set invisible.
                floatHelper.showBubble(cameraPreview, cameraPreview.getFullLayoutParams());
                floatHelper.showFloatView(pipProxyView, cameraPreview.getPreviewLayoutParams());
                pipProxyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void hidePip() {
        floatHelper.hideBubble();
        floatHelper.hideFloatView();
        // A pending preview keeps the big view in picture-in-picture mode so that it can be
        // restored later.
        if (!pipPending) {
            bigView.setPipMode(false);
        }
    }

    // Keeps the position inside the screen; returns true when it had to be adjusted.
    final boolean clampLayoutParams(WindowManager.LayoutParams params, float x, float y) {
        boolean flag = false;
        if (x < 0) {
            flag = true;
            x = 0;
        }
        if (y < 0) {
            flag = true;
            y = 0;
        }
        // The right and bottom checks come after the left and top ones and can push the position
        // below zero. For example, with a 1080-wide screen and a width of 300, x=900 gives 1200 >
        // 1080, so x becomes 780 and the method returns true. With a width of 1200, x ends at
        // -120.
        if (params.width + x > RomUtils.getScreenWidth(context)) {
            flag = true;
            x = RomUtils.getScreenWidth(context) - params.width;
        }
        if (params.height + y > RomUtils.getScreenHeight(context)) {
            flag = true;
            y = RomUtils.getScreenHeight(context) - params.height;
        }
        // Float positions are cut to int, dropping any fraction.
        params.x = (int) x;
        params.y = (int) y;
        return flag;
    }

    public RecorderBarView getBigView() {
        return bigView;
    }

}

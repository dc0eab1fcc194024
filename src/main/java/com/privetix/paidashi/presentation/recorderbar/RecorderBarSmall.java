/*
 * A small draggable floating bar that shows recording state: an animated icon while recording and
 * a pause icon while paused. The inflated layout holds a left and a right panel. updateShowPanel
 * picks the panel matching the side of the inherited mRecorderBarPosition, then matchPanelView
 * binds the icons from it and the last known status is reapplied. Position is fitted to the screen
 * on layout and on show, and is pushed through BarPopupManager. Tapping the icon posts a
 * hide-small event on the Bus.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.infrastructure.helper.AddonToolsHelper;
import com.privetix.paidashi.library.infrastructure.recorderbar.BarPopupManager;
import com.privetix.paidashi.library.infrastructure.recorderbar.DraggableFrameLayout;
import com.privetix.paidashi.library.infrastructure.recorderbar.RecorderBarPosition;
import com.privetix.paidashicore.recorder.ScreenRecorder;
import com.privetix.protocol.paidashi.data.RecorderStatus;

/**
 * 视频录制悬浮窗
 */
public class RecorderBarSmall extends DraggableFrameLayout {
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context passed in here.
     */
    BarPopupManager barPopupManager = BarPopupManager.getInstance(getContext());
    ViewGroup leftPanel;
    ViewGroup rightPanel;
    /**
     * Set only by updateShowPanel and null before its first call; matchPanelView does nothing
     * while it is null.
     */
    private ViewGroup currentPanel;
    /**
     * Last status seen, reapplied to whichever panel becomes current.
     */
    private RecorderStatus currentRecurderStatus = RecorderStatus.IDLE;
    /**
     * Built at most once in matchPanelView from host drawables, or taken from the icon's existing
     * background.
     */
    private AnimationDrawable animation;
    ImageView assistantIcon;

    /**
     * Visible only in the PAUSED state.
     */
    View pauseIcon;
    /**
     * When false, the bar stays INVISIBLE, still taking layout space, each time it is shown.
     */
    private boolean allowBar = true;


    public RecorderBarSmall(Context context) {
        super(context);
        View view = inflate(getContext(),R.layout.recorder_bar_small, this);
        leftPanel = (ViewGroup) view.findViewById(R.id.leftPanel);
        rightPanel = (ViewGroup) view.findViewById(R.id.rightPanel);
    }

    /**
     * Visibility changes at once only after initialization; before that, onShow applies the flag
     * later.
     */
    public void setAllowBar(boolean allow) {
        this.allowBar = allow;
        if (getInited()) {
            if (allowBar) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected boolean updateShowPanel() {
        // Only LEFT selects the left panel; any other side selects the right one, and the method
        // returns true exactly when the left panel is current.
        if (mRecorderBarPosition.side.equals(RecorderBarPosition.Side.LEFT)) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
            currentPanel = leftPanel;
        } else {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);
            currentPanel = rightPanel;
        }
        // Icons differ per panel, so they are rebound before the stored status is reapplied to the
        // new panel.
        matchPanelView();
        updatePanelViewByRecorderStatus(currentRecurderStatus);
        return leftPanel == currentPanel;
    }

    /**
     * Only status changes act; the save and time callbacks do nothing.
     */
    public ScreenRecorder.ScreenRecorderCallBack screenRecorderCallBack = new ScreenRecorder.ScreenRecorderCallBack() {

        @Override
        public void onVideoSaveSuccess(String videoPath, String imagePath, int Duration, int tag) {
        }

        @Override
        public void onVideoSaveFail(int what) {
        }

        @Override
        public void onTimeChange(int currentTime, int tag) {

        }

        @Override
        public void onStatusChange(int status, RecorderStatus recorderStatus, int tag) {

            currentRecurderStatus = recorderStatus;

            // && binds tighter than ||, so this updates on CANCEL or STOPED, or on RECORDING when
            // the animation exists but is not running; PAUSED and an already-running RECORDING are
            // ignored here.
            if ((recorderStatus.equals(RecorderStatus.CANCEL) || recorderStatus.equals(RecorderStatus.STOPED))
                    || (animation != null && !animation.isRunning()) && recorderStatus.equals(RecorderStatus.RECORDING)) {
                _updateState(recorderStatus);
            }

        }
    };

    /**
     * Polls every 100 ms until the bar is shown, then waits another 1000 ms; if it becomes visible
     * after 300 ms, the update lands about 1300 ms after the call.
     */
    private void _updateState(final RecorderStatus recurderStatus) {
        // 等到悬浮窗显示后再延迟更新状态
        if (isShown()) {
            ThreadUtils.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    updatePanelViewByRecorderStatus(recurderStatus);
                }
            }, 1000);

        } else {
            ThreadUtils.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    _updateState(recurderStatus);
                }
            }, 100);
        }

    }

    /**
     * Needs matchPanelView to have set pauseIcon and animation first.
     */
    public void updatePanelViewByRecorderStatus(RecorderStatus recurderStatus) {


        currentRecurderStatus = recurderStatus;
        switch (recurderStatus) {
            case RECORDING:
                pauseIcon.setVisibility(View.GONE);
                animation.start();
                break;
            case PAUSED:
                pauseIcon.setVisibility(View.VISIBLE);
                animation.stop();
                break;
            case IDLE:
            case CANCEL:
            case STOPED:
                pauseIcon.setVisibility(View.GONE);
                animation.stop();
                break;
        }


        // Logs the applied status and whether the animation is running.
        Log.d("@@@@", "  ........----------------------------------------------" + recurderStatus + "--- " + animation.isRunning());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The position is recomputed when layout changed or when no drag is in progress, so a drag
        // is not overridden mid-move.
        if (changed || !mIsBeingDragged) {
            // Width greater than height is treated as landscape, and the navigation bar height is
            // then added to the usable width.
            if (SystemUtil.getSystemWidth(getContext()) > SystemUtil.getSystemHeight(getContext())) {
                mRecorderBarPosition.adjustSideAndPosition(
                        SystemUtil.getSystemWidth(getContext()) + SystemUtil.getNavigationBarHeight(getContext()),
                        SystemUtil.getSystemHeight(getContext()), getPanelWidth(), getPanelHeight());
            } else {
                mRecorderBarPosition.adjustSideAndPosition(
                        SystemUtil.getSystemWidth(getContext()),
                        SystemUtil.getSystemHeight(getContext()), getPanelWidth(), getPanelHeight());
            }
            // Adjusting may have moved the bar to the other side, so the visible panel is
            // reselected before moving.
            updateShowPanel();
            updatePosition(mRecorderBarPosition.x, mRecorderBarPosition.y);
        }
    }



    @Override
    public void onShow() {
        if (getInited()) {
            // A y of 0 counts as unset and is replaced by the default height.
            if (mRecorderBarPosition.y == 0) {
                mRecorderBarPosition.y = getDefaultY();
            }
            if (SystemUtil.getSystemWidth(getContext()) > SystemUtil.getSystemHeight(getContext())) {
                // Unlike onLayout, only x and y are adjusted here, not the side.
                mRecorderBarPosition.adjustXYPosition(SystemUtil.getSystemWidth(getContext()) +
                                SystemUtil.getNavigationBarHeight(getContext()), SystemUtil.getSystemHeight(getContext()),
                        getPanelWidth(), getPanelHeight());
            } else {
                mRecorderBarPosition
                        .adjustXYPosition(SystemUtil.getSystemWidth(getContext()),
                                SystemUtil.getSystemHeight(getContext()), getPanelWidth(), getPanelHeight());

            }

            updateShowPanel();
            barPopupManager.updatePosition(mRecorderBarPosition.x, mRecorderBarPosition.y);
            Log.d("@@@@", "show small 工具条");
            if (allowBar) {
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                }
            } else {
                setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected void matchPanelView() {


        if (currentPanel != null) {
            assistantIcon = (ImageView) currentPanel.findViewById(R.id.assistantIcon);
            pauseIcon = currentPanel.findViewById(R.id.pauseIcon);
            // The pause icon is a display-only indicator.
            pauseIcon.setEnabled(false);
            // Except on devices matched by isCoolPiexl, frames are loaded from the host
            // application's resources.
            if (!SystemUtil.isCoolPiexl(getContext())) {

                try {
                    // Built only on the first match; later panel switches reuse the existing
                    // animation.
                    if (animation == null) {

                        int resIdByName0 = AddonToolsHelper.getResId("<host>.apk","drawable","recorder_bar_minmin_icon_0");

                        Drawable drawable0 = HostEnvironment.getApplication().getApplicationContext().getResources().getDrawable(resIdByName0);

                        int resIdByName1 = AddonToolsHelper.getResId("<host>.apk","drawable","recorder_bar_minmin_icon_1");

                        Drawable drawable1 = HostEnvironment.getApplication().getApplicationContext().getResources().getDrawable(resIdByName1);


                        int resIdByName2 = AddonToolsHelper.getResId("<host>.apk","drawable","recorder_bar_minmin_icon_2");

                        Drawable drawable2 = HostEnvironment.getApplication().getApplicationContext().getResources().getDrawable(resIdByName2);

                        int resIdByName3 = AddonToolsHelper.getResId("<host>.apk","drawable","recorder_bar_minmin_icon_3");

                        Drawable drawable3 = HostEnvironment.getApplication().getApplicationContext().getResources().getDrawable(resIdByName3);


                        // Six 500 ms frames (0, 1, 2, 3, 1, 0) give a three-second cycle that
                        // sweeps up and back.
                        animation = new AnimationDrawable();
                        animation.addFrame(drawable0, 500);
                        animation.addFrame(drawable1, 500);
                        animation.addFrame(drawable2, 500);
                        animation.addFrame(drawable3, 500);
                        animation.addFrame(drawable1, 500);
                        animation.addFrame(drawable0, 500);
                        assistantIcon.setBackgroundDrawable(animation);
                    }
                } catch (Exception e) {
                    // Any failure falls back to the icon's background from the layout, cast to
                    // AnimationDrawable.
                    animation = (AnimationDrawable) assistantIcon.getBackground();
                    Log.e("@@@@", "recorderbar  small 没有获取到host资源");

                }
            } else {
                animation = (AnimationDrawable) assistantIcon.getBackground();
            }

            // Reassigned on every match, so the current panel's icon always posts the hide event.
            assistantIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_SMALL));
                }
            });
        }
    }

    @Override
    protected void updatePosition(int x, int y) {
        barPopupManager.updatePosition(x, y);
    }


    /**
     * Both arguments are ignored; the stored position is used instead.
     */
    @Override
    protected void updatePosition(int y, boolean isLeft) {

        updatePosition(mRecorderBarPosition.x, mRecorderBarPosition.y);
    }


    /**
     * Position is read from the popup manager rather than from this view.
     */
    @Override
    protected int[] getPosition() {
        return barPopupManager.getPosition();
    }

    /**
     * Panel size is this view's own laid-out size, which is 0 before the first layout.
     */
    @Override
    protected int getPanelWidth() {
        return getWidth();
    }

    @Override
    protected int getPanelHeight() {
        return getHeight();
    }


}

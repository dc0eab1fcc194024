/*
 * Small floating recorder bar that docks to a screen edge and shows the recorder's status with a
 * frame animation. Layout passes dock or clamp the position through dockState. isLeftSide then
 * shows the matching side panel, rebinds its icons through onDragStart and reapplies the stored
 * status. Recorder status arrives through recorderCallback, which calls postStatus; postStatus
 * defers updateStatus by a second once the view is shown and retries every 100 ms until then.
 * Movement goes through the shared OverlayManager, not this view's own layout.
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
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ResourceHelper;
import com.privetix.paidashi.library.draggable.DockState;
import com.privetix.paidashi.library.draggable.DraggableFrameLayout;
import com.privetix.paidashi.library.draggable.OverlayManager;
import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.protocol.paidashi.data.RecorderStatus;

public class RecorderBarView2 extends DraggableFrameLayout {
  ViewGroup leftPanel;
  ViewGroup rightPanel;
  /**
   * Panel chosen by isLeftSide; it stays null until the first side choice, and onDragStart looks
   * up the icons inside it.
   */
  private ViewGroup currentPanel;

  ImageView assistantIcon;
  View pauseIcon;

  /**
   * Built once from host drawables, or taken from the icon background; updateStatus calls it
   * without a null check.
   */
  AnimationDrawable animation;
  OverlayManager sizeHelper = OverlayManager.getInstance(getContext());

  /**
   * Last status seen, written by updateStatus and by RecorderBarCallback and compared by
   * StatusUpdateRunnable to drop stale updates.
   */
  RecorderStatus status = RecorderStatus.IDLE;
  private boolean showBar = true;

  public RecorderBarView2(Context context) {
    super(context);
    // With this view as root, inflate attaches recorder_bar_small to it, so the panels are found
    // among its children.
    View root = inflate(getContext(), R.layout.recorder_bar_small, this);
    leftPanel = (ViewGroup) root.findViewById(R.id.leftPanel);
    rightPanel = (ViewGroup) root.findViewById(R.id.rightPanel);
  }

  public void setShowBar(boolean showBar) {
    this.showBar = showBar;
    // Before the first layout the flag is only stored, and onLayoutReady applies it later.
    if (isLaidOut()) {
      if (showBar) {
        setVisibility(VISIBLE);
      } else {
        setVisibility(INVISIBLE);
      }
    }
  }

  /**
   * Shows the panel for the docked side and makes it current, then rebinds the icons and animation
   * to it and reapplies the stored status. Returns true when the left panel was chosen.
   */
  @Override protected boolean isLeftSide() {
    boolean isLeft = false;
    if (dockState.side.equals(DockState.Side.LEFT)) {
      leftPanel.setVisibility(VISIBLE);
      rightPanel.setVisibility(GONE);
      currentPanel = leftPanel;
    } else {
      leftPanel.setVisibility(GONE);
      rightPanel.setVisibility(VISIBLE);
      currentPanel = rightPanel;
    }
    // Must come before updateStatus, which dereferences the pauseIcon and animation this call
    // fetches for the new panel.
    onDragStart();
    updateStatus(status); //同步状态
    isLeft = leftPanel == currentPanel;
    return isLeft;
  }

  /**
   * Listener handed to the recorder; it stores each status in this view and posts the ones it
   * selects.
   */
  public RecorderController.RecorderListener recorderCallback = new RecorderBarCallback(this);



  /**
   * While shown, the status is applied after 1000 ms unless status changed in the meantime. While
   * hidden, the request returns here every 100 ms. Example: a status posted while hidden waits in
   * 100 ms steps, then lands 1000 ms after the first check that finds the view shown.
   */
  final void postStatus(RecorderStatus status) {
    if (isShown()) {
      ThreadUtils.postOnUiDelayed(new StatusUpdateRunnable(this, status), 1000);
    } else {
      ThreadUtils.postOnUiDelayed(new DelayedStatusRunnable(this, status), 100);
    }
  }

  /**
   * Only PAUSED shows the pause icon, RECORDING starts the animation, and idle, cancel and stop
   * hide the icon and stop it; any other value only updates the stored status.
   */
  public void updateStatus(RecorderStatus status) {
    this.status = status;
    switch (status) {
      case RECORDING:
        pauseIcon.setVisibility(GONE);
        animation.start();
        break;
      case PAUSED:
        pauseIcon.setVisibility(VISIBLE);
        animation.stop();
        break;
      case IDLE:
      case CANCEL:
      case STOPED:
        pauseIcon.setVisibility(GONE);
        animation.stop();
        break;
      default:
        break;
    }
    Log.d("@@@@", "  ........----------------------------------------------" + status + "--- "
        + animation.isRunning());
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Docks again only when the bounds changed or no layout has completed, then picks the panel
    // and moves the overlay to the docked offsets.
    if (changed || !isLaidOut()) {
      // In landscape the navigation bar height is added to the width: a width of 1920 with a 126
      // bar docks within 2046.
      if (RomUtils.getScreenWidth(getContext()) > RomUtils.getScreenHeight(getContext())) {
        dockState.dock(RomUtils.getScreenWidth(getContext()) + RomUtils.getNavBarHeight(getContext()),
            RomUtils.getScreenHeight(getContext()), getViewWidth(), getViewHeight());
      } else {
        dockState.dock(RomUtils.getScreenWidth(getContext()), RomUtils.getScreenHeight(getContext()),
            getViewWidth(), getViewHeight());
      }
      isLeftSide();
      moveTo(dockState.offsetX, dockState.offsetY);
    }
  }

  @Override public void onLayoutReady() {
    if (isLaidOut()) {
      // A zero Y offset counts as unset and is replaced by getInitialX.
      if (dockState.offsetY == 0) {
        dockState.offsetY = getInitialX();
      }
      // Uses the same landscape widening as onLayout, but clamps the current offsets instead of
      // docking again.
      if (RomUtils.getScreenWidth(getContext()) > RomUtils.getScreenHeight(getContext())) {
        dockState.clampPosition(RomUtils.getScreenWidth(getContext()) + RomUtils.getNavBarHeight(getContext()),
            RomUtils.getScreenHeight(getContext()), getViewWidth(), getViewHeight());
      } else {
        dockState.clampPosition(RomUtils.getScreenWidth(getContext()), RomUtils.getScreenHeight(getContext()),
            getViewWidth(), getViewHeight());
      }
      isLeftSide();
      sizeHelper.moveDragView(dockState.offsetX, dockState.offsetY);
      Log.d("@@@@", "show small 工具条");
      // The stored showBar flag decides visibility here, which covers setShowBar calls made before
      // layout.
      if (showBar) {
        if (getVisibility() != View.VISIBLE) {
          setVisibility(VISIBLE);
        }
      } else {
        setVisibility(INVISIBLE);
      }
    }
  }

  @Override protected void onDragStart() {
    // Does nothing until isLeftSide has picked a panel.
    if (currentPanel != null) {
      assistantIcon = (ImageView) currentPanel.findViewById(R.id.assistantIcon);
      pauseIcon = currentPanel.findViewById(R.id.pauseIcon);
      pauseIcon.setEnabled(false);
      // Custom ROMs use the icon's own background as the animation, and a failed host lookup falls
      // back to it too.
      if (!RomUtils.isCustomRom(getContext())) {
        try {
          // Built only once, so every later panel switch reuses the same animation object.
          if (animation == null) {
            int recorder_bar_minmin_icon_0Resource =
                ResourceHelper.getResourceId("<host>.apk", "drawable",
                    "recorder_bar_minmin_icon_0");
            Drawable recorder_bar_minmin_icon_0 =
                HostEnvironment.getApplication()
                    .getApplicationContext()
                    .getResources()
                    .getDrawable(recorder_bar_minmin_icon_0Resource);

            int recorder_bar_minmin_icon_1Resource =
                ResourceHelper.getResourceId("<host>.apk", "drawable",
                    "recorder_bar_minmin_icon_1");
            Drawable recorder_bar_minmin_icon_1 =
                HostEnvironment.getApplication()
                    .getApplicationContext()
                    .getResources()
                    .getDrawable(recorder_bar_minmin_icon_1Resource);

            int recorder_bar_minmin_icon_2Resource =
                ResourceHelper.getResourceId("<host>.apk", "drawable",
                    "recorder_bar_minmin_icon_2");
            Drawable recorder_bar_minmin_icon_2 =
                HostEnvironment.getApplication()
                    .getApplicationContext()
                    .getResources()
                    .getDrawable(recorder_bar_minmin_icon_2Resource);

            int recorder_bar_minmin_icon_3Resource =
                ResourceHelper.getResourceId("<host>.apk", "drawable",
                    "recorder_bar_minmin_icon_3");
            Drawable recorder_bar_minmin_icon_3 =
                HostEnvironment.getApplication()
                    .getApplicationContext()
                    .getResources()
                    .getDrawable(recorder_bar_minmin_icon_3Resource);
            // Six 500 ms frames play icons 0, 1, 2, 3, 1, 0, a 3000 ms cycle.
            animation = new AnimationDrawable();
            animation.addFrame(recorder_bar_minmin_icon_0, 500);
            animation.addFrame(recorder_bar_minmin_icon_1, 500);
            animation.addFrame(recorder_bar_minmin_icon_2, 500);
            animation.addFrame(recorder_bar_minmin_icon_3, 500);
            animation.addFrame(recorder_bar_minmin_icon_1, 500);
            animation.addFrame(recorder_bar_minmin_icon_0, 500);
          }
          // The one animation is set on the current panel's icon each time, so it runs where it
          // shows. An icon that holds it already ignores the set, so its callback is moved too.
          assistantIcon.setBackgroundDrawable(animation);
          animation.setCallback(assistantIcon);
        } catch (Exception e) {
          animation = (AnimationDrawable) assistantIcon.getBackground();
          Log.e("@@@@", "recorderbar  small 没有获取到host资源");
        }
      } else {
        animation = (AnimationDrawable) assistantIcon.getBackground();
      }
      // Each rebind gives the current icon a fresh listener that posts the hide-small event.
      assistantIcon.setOnClickListener(new BarEventClickListener(this));
    }
  }

  @Override protected void moveTo(int x, int y) {
    sizeHelper.moveDragView(x, y);
  }

  /**
   * Ignores side and animate and jumps straight to the docked offsets.
   */
  @Override protected void settleAt(int side, boolean animate) {
    moveTo(dockState.offsetX, dockState.offsetY);
  }

  /**
   * The position is read from the OverlayManager, the same object moveTo writes to.
   */
  @Override protected int[] getPosition() {
    return sizeHelper.getDragViewPosition();
  }

  /**
   * The laid-out size, which is zero before the first layout.
   */
  @Override protected int getViewWidth() {
    return getWidth();
  }

  @Override protected int getViewHeight() {
    return getHeight();
  }
}

/*
 * A FrameLayout base for a draggable overlay that turns raw screen touch movement into position
 * updates and snaps to a side on release. onInterceptTouchEvent leaves taps to the children until
 * the pointer moves past the system touch slop, then takes the gesture. onTouchEvent adds each
 * move delta to the last position read from getPosition, passes the result to moveTo and mirrors
 * it into the shared DockState. On release it has DockState dock against the screen size and gives
 * the docked Y and isLeftSide to settleAt. Subclasses supply the window positioning through the
 * abstract methods.
 */
package com.privetix.paidashi.library.draggable;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.DensityUtils;

/**
 * 简述：可拖动的FrameLayout
 */
public abstract class DraggableFrameLayout extends FrameLayout {

    private final static String TAG = DraggableFrameLayout.class.getSimpleName();
    // 按下时的坐标
    protected int downX, downY;
    // 上次拖拽的坐标，用于比较本次拖拽下是否移动
    private int lastX, lastY;
    // 用来对边缘进行吸附
    public DockState dockState;
    // 图标拖拽偏移
    private int offsetX = 0, offsetY = 0;
    // 布局是否确定
    private boolean laidOut = false;
    // 拖动标志
    protected boolean dragging;
    // 判定为拖动的最小移动距离
    private int touchSlop;

    /**
     * Caches the system touch slop in pixels. A move counts as a drag only when its X or Y
     * distance from the last recorded point exceeds it.
     */
    public DraggableFrameLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 首次布局完成时回调onLayoutReady
     * @param left 左
     * @param top 顶
     * @param right 右
     * @param bottom 底
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // laidOut makes onLayoutReady run once, on the first layout pass, although onLayout is
        // called again on every relayout.
        if (!laidOut) {
            laidOut = true;
            onLayoutReady();
        }
    }

    /**
     * 创建完成时调用的方法
     */
    public abstract void onLayoutReady();

    public boolean isLaidOut() {
        return laidOut;
    }

    public void setDockState(DockState dockState) {
        this.dockState = dockState;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Once a drag is under way, every further move is taken from the children without
        // measuring distances again.
        if ((action == MotionEvent.ACTION_MOVE) && dragging) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                int dataY = Math.abs(lastY - rawY);
                int dataX = Math.abs(lastX - rawX);
                // 判断移动距离是否超过拖动阈值
                Log.d(TAG, "onInterceptTouchEvent: dx: " + dataX);
                // With a slop of 24 px, a move from x 100 to 130 (30 px) starts a drag and the
                // gesture is taken. A 10 px jitter leaves the touches with the children.
                if (dataX > touchSlop || dataY > touchSlop) {
                    dragging = true;
                    Log.d(TAG, "onInterceptTouchEvent: setBeingDragged");
                    // Resetting lastX, lastY and the offsets here means onTouchEvent measures its
                    // first delta from this point and applies it to the overlay's current
                    // position.
                    lastY = rawY;
                    lastX = rawX;
                    ViewParent parent = this.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // 记录当前浮层位置
                    position = getPosition();
                    offsetX = position[0];
                    offsetY = position[1];
                }
            } break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_DOWN: {
                lastX = downX = (int) ev.getRawX();
                lastY = downY = (int) ev.getRawY();
                Log.d(TAG, "onInterceptTouchEvent: ACTION_DOWN");
            } break;
        }

        // Returning true sends this gesture's later events to onTouchEvent instead of the
        // children.
        return dragging;
    }

    // 浮层当前位置
    private int[] position;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // 复位标志位
                dragging = false;
                // 记录当前拖动位置
                lastX = downX = (int) ev.getRawX();
                lastY = downY = (int) ev.getRawY();
                ViewParent parent = this.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                Log.d(TAG, "onTouchEvent: ACTION_DOWN");
                // 记录当前浮层位置
                position = getPosition();
                offsetX = position[0];
                offsetY = position[1];
            } break;
            case MotionEvent.ACTION_MOVE: {
                int rawY = (int) ev.getRawY();
                int rawX = (int) ev.getRawX();
                int dataY = Math.abs(lastY - rawY);
                int dataX = Math.abs(lastX - rawX);
                // 判断移动距离是否超过拖动阈值
                if (!dragging) {
                    if (dataY > touchSlop || dataX > touchSlop) {
                        ViewParent parent = this.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        dragging = true;
                        Log.d(TAG, "onTouchEvent: setBeingDragged");
                    }

                }
                Log.d(TAG, "onTouchEvent: dx : " + dataX);
                // 根据拖动状态进行拖动位置计算
                if (dragging) {
                    // The delta from the last raw point is added to the position read back after
                    // the previous move. For example, a stored offset of (0, 400) and raw motion
                    // from (500, 900) to (520, 880) move the overlay to (20, 380).
                    int xOffset = rawX - lastX;
                    int yOffset = rawY - lastY;
                    moveTo(offsetX + xOffset, offsetY + yOffset);
                    // Reading the position back keeps the offsets in step with whatever moveTo
                    // applied, and the copy gives dock the latest location. dockState must be set
                    // before a drag, because this code dereferences it.
                    position = getPosition();
                    offsetX = position[0];
                    offsetY = position[1];
                    dockState.offsetX = offsetX;
                    dockState.offsetY = offsetY;
                    lastY = rawY;
                    lastX = rawX;
                }
            } break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    // Dock to side
                    if (RomUtils.getScreenWidth(getContext()) > RomUtils.getScreenHeight(getContext())) {
                        dockState.dock(RomUtils.getScreenWidth(getContext()) + RomUtils.getNavigationBarHeight(getContext()),
                                RomUtils.getScreenHeight(getContext()), getViewWidth(), getViewHeight());
                    } else {
                        dockState.dock(RomUtils.getScreenWidth(getContext()),
                                RomUtils.getScreenHeight(getContext()), getViewWidth(), getViewHeight());
                    }
                    // The side passed to settleAt comes from the subclass's isLeftSide, not
                    // directly from dockState.side.
                    boolean onLeft = isLeftSide();
                    int yOffset = dockState.offsetY;
                    settleAt(yOffset, onLeft);
                }
                dragging = false;
            } break;
        }
        // The event is always consumed, so this view keeps receiving the rest of the gesture.
        return true;
    }

    protected abstract int getViewWidth();
    protected abstract int getViewHeight();
    protected abstract int[] getPosition();
    protected abstract void moveTo(int offsetX, int offsetY);
    protected abstract void settleAt(int yOffset, boolean onLeft);
    protected abstract boolean isLeftSide();
    protected int getInitialX() {
        // Half of the screen height minus the status bar, plus 20dp via DensityUtils. For example,
        // a height of 1920 and a status bar of 60 give 930 before the 20dp term is added.
        return ((RomUtils.getScreenHeight(getContext()) - RomUtils.getStatusBarHeight(getContext())) / 2) + DensityUtils.dip2px(20, getContext());
    }
    protected abstract void onDragStart();
}

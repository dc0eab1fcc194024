/*
 * Provides a FrameLayout base for floating panels that the user drags by touch and that snap to a
 * screen side on release. Subclasses supply window position reads and writes, panel size and side
 * display through abstract hooks; this class turns raw screen touch coordinates into position
 * updates and records the result in a shared RecorderBarPosition. onInterceptTouchEvent takes a
 * gesture from children once movement passes the touch slop, and onTouchEvent moves the panel by
 * each step's delta, then on release lets RecorderBarPosition pick the side and clamp y.
 * setRecorderBarViewPosition must be called before any drag, since the move handler writes into
 * that object.
 */
package com.privetix.paidashi.library.infrastructure.recorderbar;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.privetix.framework.utils.Dimension;
import com.privetix.framework.utils.SystemUtil;

/**
 * Base class for a floating view that can be dragged
 */
public abstract class DraggableFrameLayout extends FrameLayout{

    /**
     * Last value of getPosition; paramX and paramY hold its window x and y as the base for the
     * next move step.
     */
    private int[] position;
    /**
     * Minimum finger travel in pixels before a gesture counts as a drag, scaled for the device
     * density.
     */
    private int mTouchSlop;
    protected boolean mIsBeingDragged;
    private int paramX = 0,paramY = 0;
    private boolean inited = false;
    protected RecorderBarPosition mRecorderBarPosition;

    protected int mDownMotionX;
    protected int mDownMotionY;


    private int mLastMotionX;
    private int mLastMotionY;
    private static String TAG = DraggableFrameLayout.class.getSimpleName();

    public DraggableFrameLayout(Context context){
        super(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) { // 应该是布局时执行一次
        super.onLayout(changed, left, top, right, bottom);
        // onShow runs once, on the first layout pass after the view is attached and measured.
        if (!inited) {
            inited = true;
            onShow();
        }
    }

    abstract public void onShow();

    public boolean getInited() {
        return inited;
    }

    /************ Draggable ************/

    public void setRecorderBarViewPosition(RecorderBarPosition viewPositio) {
        mRecorderBarPosition = viewPositio;
    }

    /**
     * Implement this method to set the position of the panel view.
     */

    protected abstract void updatePosition(int x, int y);

    protected abstract void updatePosition(int y, boolean isLeftSide);

    protected abstract int[] getPosition();

    protected abstract void matchPanelView();

    protected int getDefaultY() {
        // Centres vertically within the height minus the status bar, then shifts lower by
        // Dimension.dp(20); e.g. height 1920 and status bar 60 give 930 plus that offset.
        int defaultY = (SystemUtil.getSystemHeight(getContext())- SystemUtil.getStatusBarHeight(getContext())) / 2 + Dimension.dp(20, getContext());
        return defaultY;
    }

    protected abstract boolean updateShowPanel();

    /**
     * Should return the width of panel view.
     */
    protected abstract int getPanelWidth();

    /**
     * Should return the height of panel view.
     */
    protected abstract int getPanelHeight();

    /**
     * 拖动手势响应，用于做拖动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /*
         * This method JUST determines whether we want to intercept the motion.
         * If we return true, onMotionEvent will be called and we do the actual
         * scrolling there.
         */

        /*
         * Shortcut the most recurring case: the user is in the dragging
         * state and he is moving his finger.  We want to intercept this
         * motion.
         */
        final int action = ev.getAction();
        // Once dragging, every move is intercepted without re-checking the slop.
        if ((action == MotionEvent.ACTION_MOVE) && (mIsBeingDragged)) {
            return true;
        }

        final int actionMasked = action & MotionEvent.ACTION_MASK;

        switch (actionMasked) {

            case MotionEvent.ACTION_DOWN: {
                // Raw coordinates are screen-based, so they stay stable while the window itself
                // moves under the finger.
                mDownMotionX = mLastMotionX = (int) ev.getRawX();
                mDownMotionY = mLastMotionY = (int) ev.getRawY();
                Log.d(TAG, "onInterceptTouchEvent: " + "ACTION_DOWN");
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                //判断移动距离是否超过了mTouchSlop
                int yDiff = Math.abs(mLastMotionY - y);
                int xDiff = Math.abs(mLastMotionX - x);
                Log.d(TAG, "onInterceptTouchEvent: dx: " + xDiff);
                // Slop is measured from the down point because the last-motion values are not
                // updated until dragging starts; e.g. slop 8 means a 9 px move on either axis
                // starts a drag.
                if (xDiff > mTouchSlop || yDiff > mTouchSlop) {
                    mIsBeingDragged = true;
                    Log.d(TAG, "onInterceptTouchEvent: setBeingDragged");
                    mLastMotionY = y;
                    mLastMotionX = x;

                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Stops ancestors from taking over the gesture once this view owns the
                        // drag.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    // Captures the window's current position as the base that onTouchEvent adds
                    // deltas to.
                    position = getPosition();
                    paramX = position[0];
                    paramY = position[1];
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mIsBeingDragged = false;
                break;
            }
        }

        /*
         * The only time we want to intercept motion events is if we are in the
         * drag mode.
         */
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A down reaching here means no child consumed it, so drag state resets and the
                // start position is recorded.
                mIsBeingDragged = false;
                mDownMotionX = mLastMotionX = (int) ev.getRawX();
                mDownMotionY = mLastMotionY = (int) ev.getRawY();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                Log.d(TAG, "onTouchEvent: ACTION_DOWN");
                position = getPosition();
                paramX = position[0];
                paramY = position[1];

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int y = (int) ev.getRawY();
                final int x = (int) ev.getRawX();
                //判断移动距离是否超过了mTouchSlop
                int yDiff = Math.abs(mLastMotionY - y);
                int xDiff = Math.abs(mLastMotionX - x);
                if (!mIsBeingDragged && (yDiff > mTouchSlop || xDiff > mTouchSlop)) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    mIsBeingDragged = true;

                    Log.d(TAG, "onTouchEvent: setBeingDragged");
                }
                Log.d(TAG, "onTouchEvent: dx : " + xDiff);
                if (mIsBeingDragged) {
                    // New position is the previous window position plus this step's finger delta;
                    // e.g. base x 100, last raw 300, now 320 gives 120.
                    int x2 = x - mLastMotionX + paramX;
                    int y2 = y - mLastMotionY + paramY;
                    updatePosition(x2, y2);
                    // Re-reads the position so any change the subclass makes to it is followed,
                    // and mirrors it into mRecorderBarPosition.
                    position = getPosition();
                    paramX = position[0];
                    paramY = position[1];
                    mRecorderBarPosition.x = paramX;
                    mRecorderBarPosition.y = paramY;
                    mLastMotionY = y;
                    mLastMotionX = x;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // In landscape the navigation bar height is added to the width passed to the side
                // snap; otherwise the plain screen width is used.
                if (mIsBeingDragged) {
                    // 释放按钮的时候。将救给你按钮放到侧边，如果可以的话

                    if (SystemUtil.getSystemWidth(getContext())> SystemUtil.getSystemHeight(getContext())) {
                        mRecorderBarPosition.adjustSideAndPosition(SystemUtil.getSystemWidth(getContext())+SystemUtil.getNavigationBarHeight(getContext()), SystemUtil.getSystemHeight(getContext()), getPanelWidth(), getPanelHeight());
                    } else {
                        mRecorderBarPosition.adjustSideAndPosition(SystemUtil.getSystemWidth(getContext()), SystemUtil.getSystemHeight(getContext()), getPanelWidth(), getPanelHeight());
                    }
                    // updateShowPanel reports the chosen side, then only y is pushed back along
                    // with that side.
                    boolean isLeftSide = updateShowPanel();
                    updatePosition(mRecorderBarPosition.y, isLeftSide);
                }
                mIsBeingDragged = false;
                break;
        }
        // Always consumes the event so the rest of the gesture keeps coming to this view.
        return true;
    }

}

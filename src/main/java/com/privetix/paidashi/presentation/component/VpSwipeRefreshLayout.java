/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mainly horizontal.
 * Horizontally scrolling children keep that gesture, while vertical pulls still reach the refresh
 * handling in the base class.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downX;
    private float downY;
    private final int touchSlop;
    /**
     * Set to true once the current gesture is judged horizontal, and reset on down, up and cancel.
     */
    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    float y = ev.getY();
                    float x = ev.getX();
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    // a mainly horizontal drag is left to the children
                    if (dx > touchSlop && dx > dy) {
                        isDragging = true;
                        return false;
                    }
                } else {
                    // Once the gesture is judged horizontal, every later move also stays
                    // unintercepted until the next down, up or cancel.
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * A ViewPager that catches IllegalArgumentException from its own touch handling. It prints the
 * stack trace and treats the event as not handled.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.privetix.framework.ui.viewpager.ViewPager;

public class ViewPagerFixed extends ViewPager{

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            // Returning false after an exception means the pager does not intercept, so the event
            // goes on to its children.
            result = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return result;
    }
}

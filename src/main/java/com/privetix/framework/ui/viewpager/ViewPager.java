package com.privetix.framework.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's view pager (layouts name it): the support library ViewPager.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

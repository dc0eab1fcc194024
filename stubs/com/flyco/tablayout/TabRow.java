// Part of the stand-ins for the flyco tab layout library (not served by any registry): the row of
// tabs that SegmentTabLayout, CommonTabLayout and SlidingTabLayout share. A tap on a tab selects it
// and tells the listener; setCurrentTab only changes what is shown and tells nobody.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabRow extends LinearLayout {
    static final int ACCENT = 0xFF2A7FE0;
    static final int PLAIN = 0xFF666666;

    OnTabSelectListener listener;
    int currentTab;

    TabRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the tab at index as selected or not. */
    abstract void showTab(View tab, int index, boolean selected);

    void addTab(View tab, LayoutParams params) {
        final int index = getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabTap(index);
            }
        });
        addView(tab, params);
    }

    void onTabTap(int index) {
        if (index == currentTab) {
            if (listener != null) {
                listener.onTabReselect(index);
            }
            return;
        }
        setCurrentTab(index);
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    void refreshTabs() {
        if (currentTab >= getChildCount()) {
            currentTab = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            showTab(getChildAt(i), i, i == currentTab);
        }
    }

    int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        currentTab = index;
        refreshTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return getChildCount();
    }
}

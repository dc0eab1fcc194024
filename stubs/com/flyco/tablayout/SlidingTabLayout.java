// Stand-in for the flyco tab layout library's SlidingTabLayout (not served by any registry): a
// scrolling row of titled tabs bound to a ViewPager; a tap turns the pager, a page turn selects
// the tab.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final Row row;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new Row(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page, titled by the pager adapter; the adapter must be set first. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        row.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(row.dp(12), 0, row.dp(12), 0);
            row.addTab(tab, new Row.LayoutParams(Row.LayoutParams.WRAP_CONTENT, Row.LayoutParams.MATCH_PARENT));
        }
        row.currentTab = pager.getCurrentItem();
        row.refreshTabs();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                row.setCurrentTab(position);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        row.listener = listener;
    }

    public void setCurrentTab(int index) {
        row.setCurrentTab(index);
    }

    public int getCurrentTab() {
        return row.currentTab;
    }

    class Row extends TabRow {
        Row(Context context) {
            super(context, null);
        }

        @Override
        void onTabTap(int index) {
            super.onTabTap(index);
            if (viewPager != null && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index);
            }
        }

        @Override
        void showTab(View tab, int index, boolean selected) {
            ((TextView) tab).setTextColor(selected ? ACCENT : PLAIN);
            if (selected) {
                smoothScrollTo(Math.max(0, tab.getLeft() - (SlidingTabLayout.this.getWidth() - tab.getWidth()) / 2), 0);
            }
        }
    }
}

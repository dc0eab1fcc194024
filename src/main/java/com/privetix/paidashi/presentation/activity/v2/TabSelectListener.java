/*
 * Tab handler that swaps the content area. It empties the holder view, then shows the header
 * fragment for tab 1 or rebuilds the recycler view for tab 0. Any other position leaves the area
 * empty. Reselecting a tab does nothing.
 */
package com.privetix.paidashi.presentation.activity.v2;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {
    final SelectMediaItemActivityV2 activity;

    TabSelectListener(SelectMediaItemActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.recyclerHolder.removeAllViews();
        if (position == 1) {
            activity.showHeaderFragment();
            activity.tabLayout.setCurrentTab(1);
        } else if (position == 0) {
            activity.initRecyclerView();
            activity.tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}

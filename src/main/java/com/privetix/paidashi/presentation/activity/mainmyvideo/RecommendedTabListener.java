package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Keeps the view pager and the tab strip in step. Selecting a tab moves the pager to the same
 * index and asks that page to load.
 */
class RecommendedTabListener implements OnTabSelectListener {
    final RecommendedVideoFragment fragment;

    RecommendedTabListener(RecommendedVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        fragment.viewPager.setCurrentItem(position);
        // The pages list must have an entry for every tab position, or get() throws.
        fragment.pages.get(position).load();
    }

    @Override
    public void onTabReselect(int position) {

    }
}

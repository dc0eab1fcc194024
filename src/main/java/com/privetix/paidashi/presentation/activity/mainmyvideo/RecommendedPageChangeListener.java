/*
 * Pager listener that keeps the recommended fragment's tabs and pages in step. When a page is
 * selected, the matching tab becomes current and that page is told to load.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.support.v4.view.ViewPager;

class RecommendedPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecommendedVideoFragment fragment;

    RecommendedPageChangeListener(RecommendedVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tabLayout.setCurrentTab(position);
        // fragment.pages must have the same order and count as the pager's pages, because position
        // indexes it directly.
        RecommendedVideoFragment.VideoPage pageFragment = fragment.pages.get(position);
        pageFragment.load();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

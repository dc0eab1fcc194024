/*
 * Pager adapter that serves the recommended fragment's prebuilt page views, so each page's key
 * object is the view itself. Page titles are taken from tabTitles by position.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class RecommendedPagerAdapter extends PagerAdapter {
    final RecommendedVideoFragment fragment;

    RecommendedPagerAdapter(RecommendedVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their views, since instantiateItem returns the same view it adds to
        // the container.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(fragment.pageViews.get(position));
        return fragment.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs an entry for each index of pageViews, or this throws
        // ArrayIndexOutOfBoundsException.
        return fragment.tabTitles[position];
    }
}

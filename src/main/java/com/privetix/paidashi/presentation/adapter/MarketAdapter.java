/*
 * Pager adapter that serves fragments and tab titles from two caller-supplied lists matched by
 * position. A null fragment list yields zero pages, and a null title list yields null titles.
 */
package com.privetix.paidashi.presentation.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

import com.privetix.framework.ui.viewpager.BaseFragmentPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketAdapter extends BaseFragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Private, so every instance gets its lists through the public constructor.
     */
    private MarketAdapter(FragmentManager fm) {
        super(fm);
    }

    public MarketAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        this(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override public Fragment getItem(int position) {
        // A position past the end of the list throws IndexOutOfBoundsException; the pager asks
        // only for positions below getCount.
        return fragments == null ? null : fragments.get(position);
    }

    @Override public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        // The looked-up fragment is not used here, and the base class decides which instance is
        // returned.
        fragments.get(position);
        return super.instantiateItem(container, position);
    }

}

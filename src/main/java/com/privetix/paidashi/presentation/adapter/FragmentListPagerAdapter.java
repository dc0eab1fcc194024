/*
 * Pager adapter that serves fragments by index from a list given at construction, with the page
 * count equal to the list size.
 */
package com.privetix.paidashi.presentation.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.privetix.framework.ui.viewpager.BaseFragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends BaseFragmentPagerAdapter {

    private ArrayList<Fragment>        fragments;


    /**
     * Leaves fragments unset; getItem and getCount read that list, so a list is needed before the
     * pager queries them.
     */
    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentListPagerAdapter(FragmentManager chiefFragment, ArrayList<Fragment> fragmentList) {
        super(chiefFragment);

        // The list is held, not copied, so later changes to it show up in getItem and getCount.
        this.fragments = fragmentList;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}

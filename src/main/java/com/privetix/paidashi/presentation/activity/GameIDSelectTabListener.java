/*
 * Keeps the pager in step with the tab strip: selecting tab i shows pager page i, and reselecting
 * a tab does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class GameIDSelectTabListener implements OnTabSelectListener {
    final GameIDSelectActivity activity;

    GameIDSelectTabListener(GameIDSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int i) {
        activity.viewPager.setCurrentItem(i);
    }

    @Override
    public void onTabReselect(int i) {

    }
}

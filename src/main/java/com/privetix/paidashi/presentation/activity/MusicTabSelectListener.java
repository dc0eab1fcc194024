/*
 * Maps tab selection to activity modes: tab 0 selects mode 0 and any other tab selects mode 2.
 * Reselecting a tab does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class MusicTabSelectListener implements OnTabSelectListener{
    final GetMusicActivity activity;

    MusicTabSelectListener(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        if(position == 0) {
            activity.setMode(0);
        } else {
            activity.setMode(2);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}

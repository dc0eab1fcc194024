/*
 * Receives the fragment's loaded list. If the list is empty, the activity's pager switches to page
 * 1; a non-empty list leaves the current page as it is.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.fragment.GameFragmentBase;

import java.util.ArrayList;

import com.privetix.paidashi.domain.StatusResult;

class GameIDSelectListCallback implements GameFragmentBase.OnDataLoadedListener {
    final GameIDSelectActivity activity;

    GameIDSelectListCallback(GameIDSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(ArrayList<StatusResult> list) {
        if (list.size() == 0) {
            activity.viewPager.setCurrentItem(1);
        }
    }
}

/*
 * Pull-to-refresh listener for one recommended page. It reloads that page's data for the tab
 * position fixed when the listener was built.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.support.v4.widget.SwipeRefreshLayout;

class RecommendedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RecommendedVideoFragment.VideoPage owner;
    final RecommendedVideoFragment fragment;
    final int position;

    RecommendedRefreshListener(RecommendedVideoFragment.VideoPage owner, RecommendedVideoFragment fragment, int position) {
        this.owner = owner;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        owner.loadData(position);
    }
}

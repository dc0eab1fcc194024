package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.widget.AbsListView;

class ListTopScrollListener implements AbsListView.OnScrollListener {
    final RecommendedVideoFragment.VideoPage listHolder;
    final RecommendedVideoFragment fragment;

    ListTopScrollListener(RecommendedVideoFragment.VideoPage listHolder, RecommendedVideoFragment fragment) {

        this.listHolder = listHolder;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean enable = true;
        if (view != null && view.getChildCount() > 0) {
            // check if the first item of the list is visible
            boolean firstItemVisible = view.getFirstVisiblePosition() == 0;
            // check if the top of the first item is visible
            boolean topOfFirstItemVisible = view.getChildAt(0).getTop() - view.getListPaddingTop() == 0;
            // enabling or disabling the refresh layout
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        listHolder.refreshLayout.setEnabled(enable);
    }
}

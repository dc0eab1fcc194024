package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

/**
 * Switches a recommended-video page to showing its grid and hides the no-data view.
 * VideoListCallback posts it to the UI thread after loading cached items.
 */
class ShowListRunnable implements Runnable {
    final VideoListCallback callback;

    ShowListRunnable(VideoListCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listHolder.gridView.setVisibility(View.VISIBLE);
        callback.listHolder.noDataView.setVisibility(View.GONE);
    }
}

/*
 * Receives a page of search results from the fetcher and hides the loading layout. It then routes
 * by status: 0 shows the data with its page and page size, and 1 shows the failure view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.domain.StatusResult;

import java.util.ArrayList;

class GameSearchResultCallback implements GameListFetcher.GameRecommendListener {
    final GameSearchActivity activity;

    GameSearchResultCallback(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecommend(String queryStr, int status, ArrayList<StatusResult> data, int page, int pageSize, int total) {

        activity.loadingLayout.setVisibility(View.GONE);
        // Any other status value only hides the loading layout.
        if (status == 0) {
            activity.showResults(data, pageSize, page);
        } else if (status == 1) {
            activity.showSearchFailed();
        }
    }
}

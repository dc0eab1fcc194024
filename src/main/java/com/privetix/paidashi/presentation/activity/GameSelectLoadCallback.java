/*
 * When the fetcher reports a status change, the code is ignored. The activity redraws its games
 * from the fetcher's current navigation map on the calling thread.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.download.GameListFetcher;

class GameSelectLoadCallback implements GameListFetcher.StatusListener {
    final GameSelectActivity activity;

    GameSelectLoadCallback(GameSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int code) {
        activity.showGames(activity.gamePresenter.getNavMap());
    }
}

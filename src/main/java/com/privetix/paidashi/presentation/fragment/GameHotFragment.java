/*
 * Game list filled asynchronously: loadItems registers GameHotListCallback on the injected
 * GameListFetcher and asks for recommendations, without rendering itself.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.download.GameListFetcher;

import javax.inject.Inject;

public class GameHotFragment extends GameFragmentBase {
    @Inject
    GameListFetcher gameRepository;
    private GameListFetcher.GameListCallback listener = new GameHotListCallback(this);

    @Override
    protected void loadItems() {
        this.gameRepository.setNavListener(this.listener);
        this.gameRepository.loadRecommend();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listener set in loadItems once the view is gone.
        this.gameRepository.setNavListener((GameListFetcher.GameListCallback) null);
    }

    @Override
    public void inject(Object activity) {
        this.fragmentComponent.inject(this);
        super.inject(activity);
    }
}

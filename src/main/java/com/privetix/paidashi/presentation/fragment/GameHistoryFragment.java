/*
 * Game list filled from stored history: loadItems reads GameHistoryStore with the application
 * context and renders the rows at once.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.download.GameHistoryStore;

public class GameHistoryFragment extends GameFragmentBase {

    @Override
    protected void loadItems() {
        this.items = GameHistoryStore.loadHistory(this.appContext);
        this.renderItems();
    }

    @Override
    public void inject(Object activity) {
        this.fragmentComponent.inject(this);
        super.inject(activity);
    }
}

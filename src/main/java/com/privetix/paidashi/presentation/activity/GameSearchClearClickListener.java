/*
 * On a click, asks the search activity to open the create-game flow through openCreateGame.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class GameSearchClearClickListener implements View.OnClickListener {
    final GameSearchActivity activity;

    GameSearchClearClickListener(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCreateGame();
    }
}

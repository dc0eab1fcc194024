/*
 * Closes the game select activity when clicked; it does nothing else.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class GameSelectCancelClickListener implements View.OnClickListener {
    final GameSelectActivity activity;

    GameSelectCancelClickListener(GameSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

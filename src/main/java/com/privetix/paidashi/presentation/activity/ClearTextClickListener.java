/*
 * Resets the music search on click: it empties the search field, drops its focus and switches the
 * activity to mode 0.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener{

    final GetMusicActivity activity;

    ClearTextClickListener(GetMusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.searchView.setText("");
        activity.searchView.clearFocus();
        activity.setMode(0);
    }
}

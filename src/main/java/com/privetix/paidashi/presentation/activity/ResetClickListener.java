package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final GetMusicActivity activity;

    ResetClickListener(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Resets the search bar and empties the history list together.
        activity.searchBar.reset();
        activity.historyAdapter.clear();
    }
}

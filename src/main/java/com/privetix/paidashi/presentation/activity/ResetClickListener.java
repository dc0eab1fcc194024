package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final GetMusicActivity activity;

    ResetClickListener(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clears the stored search history and reloads the history list.
        activity.settingsStore.clearSearchHistory();
        activity.historyAdapter.refresh();
    }
}

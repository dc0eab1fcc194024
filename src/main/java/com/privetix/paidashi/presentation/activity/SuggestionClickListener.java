package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {

    final GetMusicActivity.HistoryAdapter adapter;
    final int index;

    /**
     * index must be a valid position in activity.suggestions when the row is clicked.
     */
    SuggestionClickListener(GetMusicActivity.HistoryAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.searchEdit.setText(adapter.activity.suggestions[index]);
        // The cursor is moved to the end of the inserted text before switching to tab 1.
        adapter.activity.searchEdit.setSelection(adapter.activity.searchEdit.getText().toString().length());
        adapter.activity.selectTab(1);
    }
}

/*
 * Handles a click on a search history row. It puts that history entry in the search field, moves
 * the cursor to the end of the text and switches the activity to mode 1.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {

    final GetMusicActivity.HistoryAdapter adapter;
    final int index;

    /**
     * index must be a valid position in activity.historyItems when the row is clicked.
     */
    SuggestionClickListener(GetMusicActivity.HistoryAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.searchView.setText(adapter.activity.historyItems[index]);
        // The cursor goes to the text length, so a five-character entry leaves it at position 5,
        // after the last character.
        adapter.activity.searchView.setSelection(adapter.activity.searchView.getText().toString().length());
        adapter.activity.setMode(1);
    }
}

package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Starts a search one second after the user stops typing; GetMusicHandler runs it when the box
 * is not blank.
 */
class SearchTextWatcher implements TextWatcher {
    static final long SEARCH_DELAY_MS = 1000L;

    final GetMusicActivity activity;

    SearchTextWatcher(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.handler.removeMessages(0);
        activity.handler.sendEmptyMessageDelayed(0, SEARCH_DELAY_MS);
    }
}

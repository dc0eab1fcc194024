/*
 * Switches the music activity to mode 3 when the search field gains focus. Losing focus changes
 * nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {

    final GetMusicActivity activity;

    SearchFocusListener(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFungcus) {
        if (hasFungcus) {
            activity.setMode(3);
        }
    }
}

/*
 * Closes the music picker on click by calling finish on the GetMusicActivity it holds.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GetMusicActivity activity;

    CloseClickListener(GetMusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

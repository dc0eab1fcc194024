package com.privetix.paidashi.presentation.activity;

import android.view.View;

class HideTipRunnable implements Runnable {
    final GetMusicActivity activity;

    HideTipRunnable(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // INVISIBLE keeps the cancel label's layout space, so surrounding views do not shift.
        activity.cancelText.setVisibility(View.INVISIBLE);
    }
}

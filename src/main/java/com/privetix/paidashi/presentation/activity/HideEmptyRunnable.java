package com.privetix.paidashi.presentation.activity;

import android.view.View;

class HideEmptyRunnable implements Runnable {
    final GetMusicActivity activity;

    HideEmptyRunnable(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The cancel label is hidden but keeps its layout space, the same as HideTipRunnable.
        activity.cancelText.setVisibility(View.INVISIBLE);
    }
}

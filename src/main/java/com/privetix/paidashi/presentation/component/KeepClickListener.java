package com.privetix.paidashi.presentation.component;

import android.view.View;

/**
 * Selects source code 3 (keep) and tells the view's listener.
 */
class KeepClickListener implements View.OnClickListener {
    final VideoSouceView view;

    KeepClickListener(VideoSouceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectSource(3);
    }
}

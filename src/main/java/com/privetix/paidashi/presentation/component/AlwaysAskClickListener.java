package com.privetix.paidashi.presentation.component;

import android.view.View;

/**
 * Selects source code 1 (always ask) and tells the view's listener.
 */
class AlwaysAskClickListener implements View.OnClickListener {
    final VideoSouceView view;

    AlwaysAskClickListener(VideoSouceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectSource(1);
    }
}

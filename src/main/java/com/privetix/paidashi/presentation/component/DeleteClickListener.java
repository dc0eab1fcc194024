package com.privetix.paidashi.presentation.component;

import android.view.View;

/**
 * Selects source code 2 (delete) and tells the view's listener.
 */
class DeleteClickListener implements View.OnClickListener {
    final VideoSouceView view;

    DeleteClickListener(VideoSouceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectSource(2);
    }
}

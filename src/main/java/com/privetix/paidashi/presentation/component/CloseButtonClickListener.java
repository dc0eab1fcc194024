package com.privetix.paidashi.presentation.component;

import android.view.View;

/**
 * The close button tells the view's close listener, when one is set.
 */
class CloseButtonClickListener implements View.OnClickListener {
    final RootCloseView view;

    CloseButtonClickListener(RootCloseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.closeListener != null) {
            view.closeListener.onClose();
        }
    }
}

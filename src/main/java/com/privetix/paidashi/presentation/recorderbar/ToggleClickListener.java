/*
 * Click listener that opens the host app from the recorder bar view on any click.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final RecorderBarView view;

    ToggleClickListener(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openHostApp();
    }
}

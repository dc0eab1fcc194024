/*
 * Click listener that stops recording on the recorder bar view, whichever view was clicked.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final RecorderBarView view;

    StopClickListener(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.stopRecording();
    }
}

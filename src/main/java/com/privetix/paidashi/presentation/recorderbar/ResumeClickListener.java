/*
 * Click listener for the resume button, attached by onDragStart to the current panel. A click
 * calls the bar's resumeRecording.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

class ResumeClickListener implements android.view.View.OnClickListener {
    final RecorderBarView bar;

    ResumeClickListener(RecorderBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        this.bar.resumeRecording();
    }
}

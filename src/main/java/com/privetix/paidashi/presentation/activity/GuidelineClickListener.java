/*
 * Calls launch on the guideline activity it was built with when its view is clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class GuidelineClickListener implements View.OnClickListener {

    final GuidelineActivity activity;

    GuidelineClickListener(GuidelineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launch();
    }
}

/*
 * Click handler that makes the settings activity show its video source dialog. The clicked view is
 * not consulted.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SettingFeedbackClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingFeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showVideoSourceDialog();
    }
}

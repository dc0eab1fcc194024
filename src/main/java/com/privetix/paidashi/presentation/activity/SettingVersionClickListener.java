/*
 * Click handler that calls the settings activity's openHelper, ignoring which view was clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SettingVersionClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingVersionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openHelper();
    }
}

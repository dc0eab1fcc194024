/*
 * Click handler that forwards a click to the settings activity's recorder settings dialog,
 * ignoring which view was clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SettingCacheClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRecorderSettingDialog();
    }
}

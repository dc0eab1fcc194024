/*
 * Click handler that calls the settings activity's showFloatPermissionTip, ignoring which view was
 * clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SettingShareClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFloatPermissionTip();
    }
}

/*
 * Click handler that runs the settings activity's shareApp action. The clicked view is not
 * consulted.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SettingLogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareApp();
    }
}

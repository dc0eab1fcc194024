/*
 * Click handler that calls the settings activity's exit confirmation. It holds nothing but the
 * activity reference.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SettingAboutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingAboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmExitApp();
    }
}

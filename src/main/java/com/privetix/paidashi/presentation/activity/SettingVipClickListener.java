/*
 * Routes a VIP click on the settings screen by login state. Logged-in users trigger a VIP event on
 * the add-on bus, and all others are sent to the login screen.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.protocol.paidashi.event.VipEvent;

class SettingVipClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingVipClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Login state is read from the injected user on every click rather than cached here.
        if (activity.user.isLoggedIn()) {
            PrivetixBus.post(new VipEvent("2"));
        } else {
            ActivityNavigator.startActivity(activity, LoginActivity.class);
        }
    }
}

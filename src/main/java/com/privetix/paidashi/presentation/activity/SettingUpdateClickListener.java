/*
 * Starts an update check from the settings screen, but only while a network connection is
 * available.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.protocol.paidashi.event.UmengUpdateEvent;

class SettingUpdateClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Offline, the click does nothing: the new-version badge stays visible and no update event
        // is posted.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.newVersionImage.setVisibility(View.GONE);
            PrivetixBus.post(new UmengUpdateEvent());
        }
    }
}

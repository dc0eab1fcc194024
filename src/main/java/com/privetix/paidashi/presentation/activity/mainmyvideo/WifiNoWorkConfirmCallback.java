/*
 * Confirm handler used when Wi-Fi-only upload is turned off with no publish tasks. On Yes it
 * writes the captured value, which the caller passes as false, and the return value is left to the
 * adapter's default.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

class WifiNoWorkConfirmCallback extends DialogListenerAdapter {
    final boolean shouldEnable;
    final UserSpaceWifiClickListener outer;

    WifiNoWorkConfirmCallback(UserSpaceWifiClickListener userSpaceWifiClickListener, boolean mShouldEnable) {
        this.outer = userSpaceWifiClickListener;
        this.shouldEnable = mShouldEnable;
    }

    @Override
    public boolean onYes(DialogHost host) {
        this.outer.fragment.setWifiEnabled(this.shouldEnable);
        return super.onYes(host);
    }
}

/*
 * Confirm handler used when Wi-Fi-only upload is turned off while publish tasks exist. On Yes it
 * writes the captured setting and then asks the publisher to retry failed works.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashicore.publish.PublishManager;

class WifiSettingConfirmCallback extends DialogListenerAdapter {
    final PublishManager publishTask;
    final boolean shouldEnable;
    final UserSpaceWifiClickListener outer;

    WifiSettingConfirmCallback(UserSpaceWifiClickListener userSpaceWifiClickListener, boolean mShouldEnable, PublishManager publishManager) {
        this.outer = userSpaceWifiClickListener;
        this.shouldEnable = mShouldEnable;
        this.publishTask = publishManager;
    }

    @Override
    public boolean onYes(DialogHost host) {
        this.outer.fragment.setWifiEnabled(this.shouldEnable);
        // The setting is written before the retry starts.
        this.publishTask.retryFailedWorks();
        return super.onYes(host);
    }
}

/*
 * Dialog listener for turning Wi-Fi-only upload off while works exist; SettingWifiClick passes in
 * the new value and the publisher to use on yes.
 */
package com.privetix.paidashi.presentation.activity;

class SettingWifiConfirmListener  extends com.privetix.framework.beans.dialog.listener.DialogListenerAdapter{
    final com.privetix.paidashi.presentation.activity.SettingWifiClick owner;
    final boolean checked;
    /**
     * The PublishManager handed over by SettingWifiClick, used here only for retryFailedWorks.
     */
    final com.privetix.paidashicore.publish.PublishManager publishResult;

    SettingWifiConfirmListener(com.privetix.paidashi.presentation.activity.SettingWifiClick owner, boolean checked, com.privetix.paidashicore.publish.PublishManager publisher)    {
        super();
        this.owner = owner;
        this.checked = checked;
        this.publishResult = publisher;
    }

    /**
     * Runs from onYes: it stores the Wi-Fi choice, then retries failed works, and returns the
     * adapter's result.
     */
    @Override
    public boolean onYes(com.privetix.framework.beans.dialog.listener.DialogHost view)
    {
        this.owner.activity.setWifiEnabled(this.checked);
        this.publishResult.retryFailedWorks();
        return super.onYes(view);
    }
}

/*
 * Dialog listener for turning Wi-Fi-only upload off when no works are counted. A yes stores the
 * choice, and no works are retried.
 */
package com.privetix.paidashi.presentation.activity;

class SettingWifiCancelListener extends com.privetix.framework.beans.dialog.listener.DialogListenerAdapter{
    final com.privetix.paidashi.presentation.activity.SettingWifiClick owner;
    final boolean checked;

    SettingWifiCancelListener(com.privetix.paidashi.presentation.activity.SettingWifiClick owner, boolean checked)    {
        super();
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public boolean onYes(com.privetix.framework.beans.dialog.listener.DialogHost view)
    {
        // checked is the value SettingWifiClick computed; only yes changes the setting here,
        // because onNo is the adapter's.
        this.owner.activity.setWifiEnabled(this.checked);
        return super.onYes(view);
    }
}

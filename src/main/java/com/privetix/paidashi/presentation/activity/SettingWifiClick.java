/*
 * Toggles the upload-only-on-Wi-Fi setting. Switching it on applies at once. Switching it off
 * first asks for confirmation, and SettingWifiCancelListener or SettingWifiConfirmListener applies
 * it on yes.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;

class SettingWifiClick  implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingWifiClick(com.privetix.paidashi.presentation.activity.SettingActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        // newValue is the stored flag inverted, so stored true gives false and takes the
        // confirmation path.
        boolean newValue = !this.activity.settings.isUploadOnlyWifi();
        com.privetix.paidashicore.publish.PublishManager publisher = com.privetix.paidashicore.PaidashiManager.getInstance().getPublisher();
        if (!newValue)
        {
            // With zero works a plain tip is shown. Otherwise the tip includes the count, so 3
            // works format as 3, and its yes also retries failed works.
            if (publisher.getWorkCount(this.activity.user) == 0)
            {
                com.privetix.paidashi.common.stats.DialogUtils.showConfirmWithCancel(this.activity.beanFactory, this.activity.getString(R.string.wifi_setting_tip_no_work), new SettingWifiCancelListener(this, newValue));
            }
            else
            {
                com.privetix.paidashi.common.stats.DialogUtils.showConfirmWithCancel(this.activity.beanFactory, this.activity.getString(R.string.wifi_setting_tip, new Object[] {Integer.valueOf(publisher.getWorkCount(this.activity.user))}), new com.privetix.paidashi.presentation.activity.SettingWifiConfirmListener(this, newValue, publisher));
            }
        }
        else
        {
            this.activity.setWifiEnabled(newValue);
            // notifyWaitingWorks runs only when no network is available; with a network, nothing
            // more is done here.
            if (!com.privetix.framework.support.NetworkUtil.isNetworkAvailable(this.activity.getApplicationContext())) {
                publisher.notifyWaitingWorks();
            }
        }
    }
}

/*
 * Toggles the upload-only-on-Wi-Fi setting. Turning it on takes effect at once, and if the device
 * is not on Wi-Fi the publisher is told about waiting works. Turning it off first asks for
 * confirmation, with a message chosen by the current publish task count.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.framework.support.NetworkUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.publish.PublishManager;

class UserSpaceWifiClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceWifiClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        boolean shouldEnable = !this.fragment.settingsRepository.isUploadOnlyWifi();
        PublishManager publishTask = PaidashiManager.getInstance().getPublisher();
        if (!shouldEnable) {
            // With no tasks the plain tip is shown. Otherwise the count is put into the tip, and
            // confirming also retries failed works.
            if (publishTask.getTaskCount() == 0) {
                DialogUtils.showConfirmWithCancel(this.fragment.popupHost, this.fragment.getString(R.string.wifi_setting_tip_no_work), new WifiNoWorkConfirmCallback(this, shouldEnable));
            } else {
                DialogUtils.showConfirmWithCancel(this.fragment.popupHost, this.fragment.getString(R.string.wifi_setting_tip, publishTask.getTaskCount() + ""), new WifiSettingConfirmCallback(this, shouldEnable, publishTask));
            }
        } else {
            // Enabling needs no confirmation.
            this.fragment.setWifiEnabled(shouldEnable);
            if (!NetworkUtil.isWifi(this.fragment.getActivity().getApplicationContext())) {
                publishTask.notifyWaitingWorks();
            }
        }
    }
}

/*
 * Lets VIP users whose vipType is 11 or above switch the watermark setting. Other users get the
 * VIP choice dialog with the value 11 instead: non-VIP users get it hosted by the fragment, and
 * lower-type VIPs get it hosted by the activity.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashicore.bean.UserInfo;

class UserSpaceWatermarkClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceWatermarkClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.userBean.isVip()) {
            int vipType = this.fragment.userBean.getVipType();
            UserInfo userInfo = this.fragment.userBean;
            // Example: vipType 5 opens the dialog, while vipType 11 passes the inverse of
            // isWaterMark to setLogoEnabled.
            if (vipType < 11) {
                DialogUtils.showVipChoice("无水印录像", 11, this.fragment.getActivity());
            } else {
                boolean shouldEnable = !this.fragment.settingsRepository.isWaterMark();
                this.fragment.setLogoEnabled(shouldEnable);
            }
        } else {
            DialogUtils.showVipChoice("无水印录像", 11, this.fragment);
        }
    }
}

package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;

class SettingVipClick implements android.view.View.OnClickListener {
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingVipClick(com.privetix.paidashi.presentation.activity.SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        // The checks run in order: login, then VIP level exactly 1. Any other level gets the
        // privilege dialog; only level 1 inverts the watermark setting.
        if (!this.activity.user.isLoggedIn()) {
            this.activity.showLoginDialog(R.string.vip_option_login_tips);
        } else if (this.activity.user.getMobilePdsVip() != 1) {
            this.activity.showPrivilegeDialog(R.string.vip_no_logo_privilege_tips);
        } else {
            this.activity.setLogoEnabled(!this.activity.settings.isWaterMark());
        }
    }
}

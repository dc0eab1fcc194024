/*
 * Routes a tap on the VIP entry by login state, which is read from the fragment's userBean at tap
 * time rather than stored in this listener.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.protocol.paidashi.event.VipEvent;

class UserSpaceVipClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;
    UserSpaceVipClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Logged-in users get a VipEvent on PrivetixBus. Everyone else goes to LoginActivity and
        // nothing is posted.
        if (fragment.userBean.isLoggedIn()) {
            // The "1" payload is passed through as is; this class does not interpret it.
            PrivetixBus.post(new VipEvent("1"));
        } else {
            ActivityNavigator.startFromFragment(fragment, LoginActivity.class);
        }
    }
}

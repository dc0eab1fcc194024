package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.PhoneBindingActivity;

/**
 * Opens the phone-binding screen from the user-space fragment when clicked. It goes through
 * ActivityNavigator so the launch is started from the fragment and not from a bare context.
 */
class PhoneBindingClickListener implements  View.OnClickListener {
    final UserSpaceFragment fragment;

    PhoneBindingClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startFromFragment(this.fragment, PhoneBindingActivity
                .class);

    }


}

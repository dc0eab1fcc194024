/*
 * Passes a click to the fragment's showFloatWindowTip. The listener keeps no state of its own.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceRefreshClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceRefreshClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showFloatWindowTip();
    }
}

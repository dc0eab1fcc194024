package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

/**
 * Starts the fragment's login flow when clicked.
 */
class UserSpaceActionListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceActionListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startLogin();
    }
}

/*
 * Passes a click to the fragment's toggleShowTouches, always with true, no matter which view was
 * clicked.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceShowClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceShowClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.toggleShowTouches(true);
    }
}

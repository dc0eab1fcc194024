/*
 * Flips the reset-video-color mode. A stored mode of 1 gives i = 1 and passes 1 ^ 1 = 0. Any other
 * stored value gives i = 0 and passes 1.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceToggleClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceToggleClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        int mode = this.fragment.settingsRepository.getResetVideoColor();
        if (mode == 1) {
            i = 1;
        }
        this.fragment.setResetColorMode(i ^ 1);
    }
}

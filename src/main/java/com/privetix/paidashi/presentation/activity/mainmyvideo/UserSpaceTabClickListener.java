/*
 * Click handler in the user space fragment that asks the fragment to show its logout confirmation,
 * as the entry listener does.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceTabClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceTabClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLogoutConfirm();
    }
}

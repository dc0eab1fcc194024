/*
 * Click handler in the user space fragment that calls the fragment's shareApp on every click.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceSecondaryClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceSecondaryClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shareApp();
    }
}

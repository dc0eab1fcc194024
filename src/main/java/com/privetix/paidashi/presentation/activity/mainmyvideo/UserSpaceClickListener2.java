/*
 * Passes a click to the fragment's showCommunicationDialog and leaves everything about that dialog
 * to the fragment.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceClickListener2 implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceClickListener2(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showCommunicationDialog();
    }
}

/*
 * Click listener that opens the fragment's recorder setting dialog through
 * showRecorderSettingDialog on every tap.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceActionClickListener2 implements View.OnClickListener {
    final UserSpaceFragment fragment;
    UserSpaceActionClickListener2(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showRecorderSettingDialog();
    }
}

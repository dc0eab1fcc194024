package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

/**
 * Applies the stored recorder-bar setting to the fragment on click. When the settings say the bar
 * is hidden, it is called with false; otherwise with true.
 */
class UserSpaceClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setRecorderBarEnabled(!fragment.settingsRepository.isRecorderBarHidden());
    }
}

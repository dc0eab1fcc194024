/*
 * Reads isRecordSound from the settings repository and hands the opposite value to
 * setSoundEnabled. Nothing is cached, so every click reads the repository again.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceToggleFlagClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceToggleFlagClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        // Flips the stored sound setting.
        boolean shouldEnable = !this.fragment.settingsRepository.isRecordSound();
        this.fragment.setSoundEnabled(shouldEnable);
    }
}

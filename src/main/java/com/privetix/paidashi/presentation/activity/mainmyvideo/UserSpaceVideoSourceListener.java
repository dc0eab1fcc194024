/*
 * When a video source is picked, saves its type to settingsRepository, updates the fragment's
 * label with the same value and closes the popup dialog, in that order.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.paidashi.presentation.component.VideoSouceView;

class UserSpaceVideoSourceListener implements VideoSouceView.VideoSourceListener {
    final UserSpaceFragment fragment;
    UserSpaceVideoSourceListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSourceSelected(int i) {
        fragment.settingsRepository.setVideoSourceType(i);
        fragment.updateVideoSourceLabel(i);
        fragment.popupDialog.dismiss();
    }
}

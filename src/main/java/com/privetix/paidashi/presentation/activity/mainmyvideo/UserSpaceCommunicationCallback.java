/*
 * When a choice is made in the communication view, it closes the fragment's popup dialog if one is
 * open. With no popup it does nothing.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.paidashi.presentation.component.CommunicationView;

class UserSpaceCommunicationCallback implements CommunicationView.ChoiceListener {
    final UserSpaceFragment fragment;

    UserSpaceCommunicationCallback(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onChosen() {
        if (this.fragment.popupDialog != null) {
            this.fragment.popupDialog.dismiss();
        }
    }
}

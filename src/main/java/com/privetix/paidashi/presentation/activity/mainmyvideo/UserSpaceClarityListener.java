/*
 * Passes each clarity value chosen in ClarityView directly to the fragment's applyClarity, with no
 * range check or conversion here.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.paidashi.presentation.component.ClarityView;

class UserSpaceClarityListener implements ClarityView.OnClarityChangeListener {
    final UserSpaceFragment fragment;
    UserSpaceClarityListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClarityChanged(int i) {
        fragment.applyClarity(i);
    }
}

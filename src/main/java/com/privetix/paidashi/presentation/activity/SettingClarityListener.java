/*
 * Forwards a clarity choice from ClarityView to the setting activity's onClarityChosen, passing
 * the chosen index through unchanged.
 */
package com.privetix.paidashi.presentation.activity;

class SettingClarityListener implements com.privetix.paidashi.presentation.component.ClarityView.OnClarityChangeListener {
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingClarityListener(com.privetix.paidashi.presentation.activity.SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClarityChanged(int which) {
        this.activity.onClarityChosen(which);
    }
}

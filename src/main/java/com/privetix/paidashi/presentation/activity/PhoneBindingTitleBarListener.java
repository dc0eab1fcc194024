/*
 * Forwards the title bar's back click to PhoneBindingActivity.closeActivity, so the back arrow
 * follows the activity's own close path.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.titlebar.TitleBar;

class PhoneBindingTitleBarListener implements TitleBar.OnBackClickListener {
    final PhoneBindingActivity owner;

    PhoneBindingTitleBarListener(PhoneBindingActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onBackClick() {
        this.owner.closeActivity();
    }
}

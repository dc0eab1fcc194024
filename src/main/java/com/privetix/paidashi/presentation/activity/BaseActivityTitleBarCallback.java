/*
 * Forwards the title bar's back click to the activity's exit method, so the bar's back button
 * leaves the screen through the same path.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.titlebar.TitleBar;

class BaseActivityTitleBarCallback implements TitleBar.OnBackClickListener {
	final BaseActivity activity;

	BaseActivityTitleBarCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackClick() {
		activity.exit();
	}
	
}

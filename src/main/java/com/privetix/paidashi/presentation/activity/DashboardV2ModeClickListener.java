/*
 * Click listener whose only action is a switchTab call on DashboardActivityV2, ignoring the
 * clicked view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardV2ModeClickListener implements View.OnClickListener {
	final DashboardActivityV2 activity;

	DashboardV2ModeClickListener(DashboardActivityV2 dashboardActivityV2) {
		this.activity = dashboardActivityV2;
	}

	@Override public void onClick(View v) {
		// Opens tab 2 (Me); DashboardV2ScreenClickListener opens tab 1 (Create).
		activity.switchTab(2);
	}
}

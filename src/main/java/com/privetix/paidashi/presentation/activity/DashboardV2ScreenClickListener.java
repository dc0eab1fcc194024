package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardV2ScreenClickListener implements View.OnClickListener {
	final DashboardActivityV2 activity;

	DashboardV2ScreenClickListener(DashboardActivityV2 dashboardActivityV2) {
		this.activity = dashboardActivityV2;
	}

	@Override public void onClick(View v) {
		// Opens tab 1 (the Create tab); DashboardV2ModeClickListener opens tab 2 (Me).
		activity.switchTab(1);
	}
}

package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardV2ScreenClickListener implements View.OnClickListener {
	final DashboardActivityV2 activity;

	DashboardV2ScreenClickListener(DashboardActivityV2 dashboardActivityV2) {
		this.activity = dashboardActivityV2;
	}

	@Override public void onClick(View v) {
		// Passes 1; DashboardV2ModeClickListener passes 2 to the same dialog.
		activity.showCreatorSelectDialog(1);
	}
}

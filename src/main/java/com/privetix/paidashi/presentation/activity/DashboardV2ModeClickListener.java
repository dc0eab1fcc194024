package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardV2ModeClickListener implements View.OnClickListener {
	final DashboardActivityV2 activity;

	DashboardV2ModeClickListener(DashboardActivityV2 dashboardActivityV2) {
		this.activity = dashboardActivityV2;
	}

	@Override public void onClick(View v) {
		// Passes 2; DashboardV2ScreenClickListener passes 1 to the same dialog.
		activity.showCreatorSelectDialog(2);
	}
}

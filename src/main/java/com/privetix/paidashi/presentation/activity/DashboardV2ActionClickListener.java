/*
 * Click listener that sends each click to DashboardActivityV2.openCreatorTab, regardless of the
 * clicked view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardV2ActionClickListener implements View.OnClickListener {
	final DashboardActivityV2 activity;

	DashboardV2ActionClickListener(DashboardActivityV2 dashboardActivityV2) {
		this.activity = dashboardActivityV2;
	}

	@Override public void onClick(View v) {
		activity.openCreatorTab();
	}
}

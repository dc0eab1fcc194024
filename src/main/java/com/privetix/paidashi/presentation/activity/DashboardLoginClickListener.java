/*
 * Click listener that sends every click to DashboardActivity.openUserCenter, whichever view fired
 * it.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardLoginClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	DashboardLoginClickListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onClick(View v) {
		activity.openUserCenter();
	}
}

/*
 * Click listener that calls DashboardActivity.openCamera on every click, whichever view it is
 * attached to.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardSettingsClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	DashboardSettingsClickListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onClick(View v) {
		activity.openCamera();
	}
}

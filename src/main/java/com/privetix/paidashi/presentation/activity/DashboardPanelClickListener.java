/*
 * Click listener that calls DashboardActivity.openMyVideo on every click, ignoring which view was
 * clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardPanelClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	DashboardPanelClickListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onClick(View v) {
		activity.openMyVideo();
	}
}

/*
 * Click listener that forwards every click to DashboardActivity.openRecordedVideos without looking
 * at the clicked view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardRecordClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	DashboardRecordClickListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onClick(View v) {
		activity.openRecordedVideos();
	}
}

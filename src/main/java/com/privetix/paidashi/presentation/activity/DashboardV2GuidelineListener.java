/*
 * Dialog listener that opens GuidelineActivity and sets DashboardActivityV2.guideShown when the
 * user taps yes or cancels the dialog. No keeps the adapter's default.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashi.common.stats.ActivityNavigator;

class DashboardV2GuidelineListener extends DialogListenerAdapter {
	final DashboardActivityV2 activity;

	DashboardV2GuidelineListener(DashboardActivityV2 dashboardActivityV2) {
		this.activity = dashboardActivityV2;
	}

	@Override public boolean onYes(DialogHost dialog) {
		ActivityNavigator.startActivity(activity, GuidelineActivity.class);
		// The flag is static, so every DashboardActivityV2 instance in the process shares it.
		DashboardActivityV2.guideShown = true;
		return super.onYes(dialog);
	}

	@Override public void onCancel(DialogHost dialog) {
		ActivityNavigator.startActivity(activity, GuidelineActivity.class);
		DashboardActivityV2.guideShown = true;
		super.onCancel(dialog);
	}
}

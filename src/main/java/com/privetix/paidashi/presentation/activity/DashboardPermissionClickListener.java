/*
 * On click, decides whether the dashboard can go straight to its float window permission check or
 * must ask the user first. The check runs if overlay drawing is already allowed, or if
 * notifications are on and the overlay request returns true. Otherwise a confirm dialog offers
 * float window and notification settings, and DashboardPermissionCallback handles the answer.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.util.FloatPermissionChecker;

class DashboardPermissionClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	DashboardPermissionClickListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onClick(View v) {

		if (FloatPermissionChecker.canDrawOverlay(activity.getContainerActivity())) {
			activity.checkFloatWindowPermission();

		} else if (!FloatPermissionChecker.canDrawOverlay(activity.getContainerActivity())
				&& FloatPermissionChecker.isNotificationEnabled(activity.getContainerActivity())
				&& FloatPermissionChecker.requestOverlay(activity.getContainerActivity(), true)) {
			activity.checkFloatWindowPermission();
		} else {
			DialogUtils.showConfirm(activity.beanFactory, null, activity.getString(
							R.string.request_auth), new String[]{activity.getString(R.string.set_float_window),
							activity.getString(R.string.set_notification)}, true, false,
					new DashboardPermissionCallback(this));
		}
	}
}

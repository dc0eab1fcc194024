/*
 * Answers the permission dialog raised by DashboardPermissionClickListener and reaches the
 * dashboard through that listener. Yes starts the recorder bar and marks the float permission
 * prompt as shown. No runs the dashboard's float window permission check again.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.util.FloatPermissionChecker;

class DashboardPermissionCallback extends DialogListenerAdapter {
	final DashboardPermissionClickListener permissionClickListener;

	DashboardPermissionCallback(DashboardPermissionClickListener permissionClickListener) {
		this.permissionClickListener = permissionClickListener;
	}

	@Override public boolean onYes(DialogHost dialog) {

		// The prompt is marked only on yes, so a no leaves it unmarked for the next check.
		ActivityNavigator.startRecorderBar(permissionClickListener.activity);
		FloatPermissionChecker.markPrompted(permissionClickListener.activity.getContainerActivity());
		return super.onYes(dialog);
	}

	/**
	 * The no button re-runs the float window permission check.
	 */
	@Override public boolean onNo(DialogHost dialog) {
		permissionClickListener.activity.checkFloatWindowPermission();
		return super.onNo(dialog);
	}
}

/*
 * Dialog listener for DashboardActivity whose yes button opens the device ROM permission settings
 * through RomUtils. Every other answer keeps the adapter's default handling.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.utils.RomUtils;

class DashboardFloatWindowCallback extends DialogListenerAdapter {
	final DashboardActivity activity;

	DashboardFloatWindowCallback(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override
	public boolean onYes(DialogHost dialog) {
		RomUtils.openRomPermissionSettings(activity.getContainerActivity());
		return super.onYes(dialog);
	}
}

/*
 * Dialog listener for DashboardActivityV2 that opens the ROM permission settings on yes and leaves
 * no and cancel to the adapter's defaults.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.utils.RomUtils;

class DashboardV2PermissionCallback extends DialogListenerAdapter {
final DashboardActivityV2 activity;

DashboardV2PermissionCallback(DashboardActivityV2 dashboardActivityV2) {
	this.activity = dashboardActivityV2;
}

@Override
public boolean onYes(DialogHost dialog) {
	RomUtils.openRomPermissionSettings(activity.getContainerActivity());
	return super.onYes(dialog);
}
}

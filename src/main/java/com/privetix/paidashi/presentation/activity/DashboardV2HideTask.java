/*
 * Clears the dashboard's exitPending flag on whichever thread runs this task, then posts
 * DashboardV2HideViewTask to the UI thread.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;

class DashboardV2HideTask implements Runnable{
final DashboardActivityV2 activity;

DashboardV2HideTask(DashboardActivityV2 dashboardActivityV2) {
	this.activity = dashboardActivityV2;
}

@Override
public void run() {
	activity.exitPending = false;
	ThreadUtils.runOnUiThread(new DashboardV2HideViewTask(this));
}
}

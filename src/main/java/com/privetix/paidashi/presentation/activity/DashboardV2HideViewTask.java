/*
 * Posted to the UI thread by DashboardV2HideTask, it hides the dashboard's exit tips view by
 * setting it GONE.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class DashboardV2HideViewTask implements Runnable {
final DashboardV2HideTask hideTask;

DashboardV2HideViewTask(DashboardV2HideTask dashboardV2HideTask) {
	this.hideTask = dashboardV2HideTask;
}

@Override
public void run() {
    hideTask.activity.exitTipsView.setVisibility(View.GONE);
}
}

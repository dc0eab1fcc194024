/*
 * Runnable that goes through the logo listener and its banner adapter to the dashboard and starts
 * the bonus text's scroll scheduling.
 */
package com.privetix.paidashi.presentation.activity;

class DashboardLogoDelayTask implements Runnable {
	final DashboardLogoLoadListener logoListener;

	DashboardLogoDelayTask(DashboardLogoLoadListener dashboardLogoLoadListener) {
		this.logoListener = dashboardLogoLoadListener;
	}

	@Override public void run() {
		logoListener.adapter.activity.bonusScrollText.scheduleScroll();
	}
}

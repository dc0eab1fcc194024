/*
 * When the dashboard's loggedIn flag is set, drops its HotPeopleSaleView. Otherwise it builds that
 * view once and requests the distribution check, which HotPeopleResponseHandler handles.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.component.HotPeopleSaleView;

class DashboardV2HotPeopleTask implements Runnable {
final DashboardActivityV2 activity;

DashboardV2HotPeopleTask(DashboardActivityV2 dashboardActivityV2) {
	this.activity = dashboardActivityV2;
}

@Override
public void run() {
	if (activity.loggedIn) {
		activity.hotPeopleSaleView = null;
	} else {
		// Reuses an existing view, so repeated runs do not build a second dialog.
		if (activity.hotPeopleSaleView == null) {
			activity.hotPeopleSaleView = new HotPeopleSaleView(activity.getPackageContext());
			activity.hotPeopleSaleView.buildDialog(activity);
		}
		activity.netService.get("http://api.example/api/idol/distribution/check?ua=mobile", new HotPeopleResponseHandler(this));
	}
}
}

/*
 * Click listener that posts a VipEvent with code "1" on PrivetixBus for each click and leaves the
 * handling to bus subscribers.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.VipEvent;

class DashboardVipClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	DashboardVipClickListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onClick(View v) {
		PrivetixBus.post(new VipEvent("1"));
	}
}

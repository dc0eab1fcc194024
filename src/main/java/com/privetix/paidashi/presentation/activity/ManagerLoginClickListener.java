/*
 * Handles a click that leads either to login or to the user's profile. The choice depends on
 * whether the app runs standalone and whether the user is logged in.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.utils.AppUtils;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.common.config.Urls;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.protocol.paidashi.event.OpenPersonalZoneEvent;
import com.privetix.protocol.paidashi.event.RequestLoginEvent;

class ManagerLoginClickListener implements View.OnClickListener {
	final PublishManagerActivity activity;

	ManagerLoginClickListener(PublishManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// When not standalone, the host receives an OpenPersonalZoneEvent and login state is not
		// checked.
		if (AppUtils.isStandaloneApp(HostEnvironment.getApplication())) {
			if (!this.activity.loginUser.isLoggedIn()) {
				// With AppConstants.outLogin set, login is requested over the bus with an empty
				// first argument and the current time in milliseconds as a string; otherwise
				// LoginActivity is opened directly.
				if (AppConstants.outLogin) {
					PrivetixBus.post(new RequestLoginEvent("", String.valueOf(System.currentTimeMillis())));
				} else {
					ActivityNavigator.startActivity(this.activity, LoginActivity.class);
				}
			} else {
				// A logged-in user gets a web view on the card URL built from their bid.
				WebViewLauncher.openWebView(this.activity, Urls.buildCardUrl(this.activity.loginUser.getBid()));
			}
		} else {
			PrivetixBus.post(new OpenPersonalZoneEvent());
		}

	}
}

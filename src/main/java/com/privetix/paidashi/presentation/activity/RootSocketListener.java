/*
 * Drives root authorization from socket server events. It acts only on the action byte and never
 * reads the socket. Values other than 1, -1, 0 and 2 are ignored.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.net.server.SocketServer;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import java.net.Socket;

class RootSocketListener implements SocketServer.Listener {
	final RootActivity activity;

	RootSocketListener(RootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(Socket socket, byte action) {
		if (action == 1) {
			// launchTime is zeroed here; only action 2 sets it again, and only while localServer
			// exists and is running.
			this.activity.launchTime = 0L;
			this.activity.scheduleDelayedTask();
			MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "use_linshi_auth"));
			// Creating the popup is handed to the UI thread, so assistant may still be unset when
			// this returns.
			ThreadUtils.runOnUiThread(new AuthorizeDialogRunnable(this));
		} else if (action == -1) {
			this.activity.releaseAssistant();
		} else if (action == 0) {
			// The null check covers action 0 arriving when no popup from action 1 is stored.
			if (this.activity.assistant != null) {
				this.activity.assistant.dismiss();
				this.activity.assistant = null;
			}

			MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "root_linshi_success_count"));
			ThreadUtils.runOnUiThread(new AuthorizeRequestRunnable(this));
			// The authorize request is queued on the UI thread before the server is stopped, so
			// the request runs after this method has returned.
			this.activity.stopServer();
		} else if (action == 2 && this.activity.localServer != null && this.activity.localServer.running) {
			this.activity.launchTime = System.currentTimeMillis();
		}

	}
}

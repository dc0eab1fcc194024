/*
 * Shows a popup with the text "开始授权" and keeps the dialog returned by DialogUtils.showPopup in the
 * activity's assistant field, where RootSocketListener later dismisses and clears it.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.common.stats.DialogUtils;

class AuthorizeDialogRunnable implements Runnable {
	final RootSocketListener listener;

	AuthorizeDialogRunnable(RootSocketListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.activity.assistant = DialogUtils.showPopup(this.listener.activity, "开始授权", false, false, null);
	}
}

/*
 * Copies each vertical scroll offset into the host's scrollY, which isOnTop reads.
 */
package com.privetix.system.beans.webview.impl;

class ScrollWatcher implements ObservableWebView.ScrollCallback {

	final AbsWebView view;
	ScrollWatcher(AbsWebView view) {
		this.view = view;
	}

	@Override
	public void onScroll(int l, int t) {
		view.scrollY = t;
	}

}

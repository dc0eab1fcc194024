package com.privetix.system.beans.webview.impl;

import android.content.Context;
import android.webkit.WebView;

/**
 * WebView that reports its scroll offsets to a ScrollCallback.
 */
class ObservableWebView extends WebView {

	interface ScrollCallback {
		void onScroll(int l, int t);
	}

	private ScrollCallback scrollCallback;

	ObservableWebView(Context context) {
		super(context);
	}

	void setScrollCallback(ScrollCallback scrollCallback) {
		this.scrollCallback = scrollCallback;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollCallback != null) {
			scrollCallback.onScroll(l, t);
		}
	}
}

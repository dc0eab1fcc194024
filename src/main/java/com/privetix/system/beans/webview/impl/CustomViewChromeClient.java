/*
 * WebChromeClient that puts a page's full-screen custom view into the host's container. It records
 * that view and its callback in the host's customView and customViewCallback, so AbsWebView.goBack
 * and hideCustomView can dismiss it through onHideCustomView. It also forwards page titles to the
 * listener.
 */
package com.privetix.system.beans.webview.impl;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class CustomViewChromeClient extends WebChromeClient {

	final AbsWebView view;
	CustomViewChromeClient(AbsWebView view) {
		this.view = view;
	}

	@Override
	public void onShowCustomView(View paramView,
			CustomViewCallback paramCustomViewCallback) {

		// Only one custom view is allowed at a time; a second one is dismissed at once through its
		// own callback.
		if(view.customView != null) {
			paramCustomViewCallback.onCustomViewHidden();
			return;
		}
		paramView.setBackgroundColor(Color.BLACK);
		// Without a container the view is still recorded, so back steps still close it, but it is
		// never displayed.
		if(view.container != null) {
			view.container.addView(paramView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.container.setClickable(true);
		}

		view.customView = paramView;
		view.customViewCallback = paramCustomViewCallback;

		if(view.listener != null)
			view.listener.onCustomViewShown();
	}

	@Override
	public void onHideCustomView() {
		if(view.customView == null)
			return;

		if(view.container != null) {
			view.container.removeView(view.customView);
			view.container.setClickable(false);
		}
		view.customView = null;
		view.customViewCallback.onCustomViewHidden();

		if(view.listener != null)
			view.listener.onCustomViewHidden();
	}

	@Override
	public View getVideoLoadingProgressView() {
		// A new ProgressBar is built on each call.
		return new ProgressBar(view.getContext());
	}

	@Override
	public void onReceivedTitle(WebView webview, String title) {
		super.onReceivedTitle(webview, title);
		if(view.listener != null)
			view.listener.onTitleReceived(title);
	}

}

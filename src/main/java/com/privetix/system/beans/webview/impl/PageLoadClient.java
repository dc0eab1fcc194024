/*
 * WebViewClient that feeds WebView page events back into AbsWebView. Link loads go through its
 * loadUrl, and start, finish and error events update its back-navigation flags and loading state
 * before reaching the listener.
 */
package com.privetix.system.beans.webview.impl;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {

	final AbsWebView view;
	PageLoadClient(AbsWebView view) {
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Returning true stops the WebView from loading the link itself; AbsWebView.loadUrl
		// decides whether and what to load.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView webView, String url,
			Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		
		// A leftover backNavigating is cleared on each page start, then set again only if goBack
		// requested this step.
		if(view.backNavigating)
			view.backNavigating = false;
		if(view.goingBack) {
			view.goingBack = false;
			view.backNavigating = true;
		}

		if(view.listener != null) {
			view.listener.onPageStarted(url);
		}
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		view.handlePageFinished(url);
		view.webView.requestFocus();
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(webView, errorCode, description, failingUrl);
		view.handleError(errorCode, description, failingUrl);
	}

}

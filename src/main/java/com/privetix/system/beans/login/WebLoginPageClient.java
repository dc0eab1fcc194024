/*
 * WebViewClient for WebLoginActivity. It keeps every navigation inside the same WebView, and when
 * a page finishes or fails it hides the progress bar and the WebView. It also calls the bridge's
 * onGotPage with an empty string, so the activity's gotPage guard decides whether that call
 * produces a result.
 */
package com.privetix.system.beans.login;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebLoginPageClient extends WebViewClient {

	final WebLoginActivity owner;
	
	WebLoginPageClient(WebLoginActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Each new navigation clears loading before the load starts.
		owner.loading = false;
		view.loadUrl(url);
		
		// Returning true after loadUrl keeps the navigation inside this WebView.
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		owner.hideProgress();
		// A fresh bridge object still writes to the owner's shared gotPage flag, so a result
		// already reported by the page script takes priority.
		owner.new WebAppInterface().onGotPage("");
			
		owner.webView.setVisibility(View.INVISIBLE);
		owner.webView.requestFocus();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		// Finish events can arrive after onDialogCancel destroyed the WebView, so they are skipped
		// then.
		if (!owner.destroyed) {
			owner.hideProgress();
			
			owner.new WebAppInterface().onGotPage("");
			
			owner.webView.setVisibility(View.INVISIBLE);
			owner.webView.requestFocus();
		}
	}
}

/*
 * Callbacks a WebViewHost sends for page progress, errors, titles, close requests, custom views
 * and success or fail URL matches; interceptUrl may replace or drop a URL.
 */
package com.privetix.system.beans.webview;

public interface WebViewListener {
	void onCloseRequested();
	String interceptUrl(String url);
	void onPageStarted(String url);
	void onPageFinished(String url);
	void onReceivedError(int errorCode, String description, String failingUrl);
	void onCustomViewShown();
	void onCustomViewHidden();
	void onTitleReceived(String title);
	
    void onSuccessUrl();
    void onFailUrl();

}

/*
 * Contract for a wrapper around an Android WebView that a screen drives. It loads and rewrites
 * URLs, reports events to a single WebViewListener, and can end a flow on success or fail URL
 * patterns. It shows a loading view and a full-screen custom view in views the caller supplies.
 */
package com.privetix.system.beans.webview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public interface WebViewHost {
	WebView getWebView();
	void setListener(WebViewListener listener);

	void setLoadingView(View view);

	void setContainer(ViewGroup container);

	void addJavascriptInterface(Object jo, String name);

	void loadUrl(String url);
	String getUrl();

	void executeJavascript(String script);

	void destroy();
	void reload();

	void goBack();
	String getTitle();

	String getUserAgent();
	void appendUserAgent(String agent);
	void setBackgroundColor(int color);
	Drawable getBackground();

	void setSuccessUrlPattern(String pattern);
	String getSuccessUrlPattern();
	void setFailUrlPattern(String pattern);
	String getFailUrlPattern();

	void clearHistory();
	void hideCustomView();

}

/*
 * Base FrameLayout that owns an ObservableWebView and a loading view, and routes every navigation
 * through loadUrl. A URL matching the success or fail pattern ends with a listener callback;
 * otherwise the subclass's rewriteUrl and the listener's interceptUrl shape the URL before
 * doLoadUrl loads it. The constructor hooks up the package-private helpers PageLoadClient,
 * CustomViewChromeClient and ScrollWatcher. These write straight into the shared fields listener,
 * customView, customViewCallback, goingBack, backNavigating and scrollY. Load state lives in the
 * hasError, reloading and back-navigation flags, which the page callbacks clear.
 */
package com.privetix.system.beans.webview.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.ui.headerScrollView.IScrollableView;
import com.privetix.system.beans.webview.WebViewHost;
import com.privetix.system.beans.webview.WebViewListener;

public abstract class AbsWebView extends FrameLayout implements IScrollableView, WebViewHost {

	WebViewListener listener;
	private String url;
	private String successUrlPattern;
	private String failUrlPattern;

	/**
	 * Non-null while a full-screen custom view is shown; goBack and hideCustomView close it before
	 * doing anything else.
	 */
	View customView = null;
	WebChromeClient.CustomViewCallback customViewCallback = null;

	/**
	 * Blocks repeat reload calls until the current load finishes or fails.
	 */
	private boolean reloading = false;
	private boolean hasError = false;
	/**
	 * Set by goBack; PageLoadClient.onPageStarted turns it into backNavigating for the page that
	 * starts next.
	 */
	boolean goingBack = false;
	/**
	 * True from the start of a back step's page until a page finishes, fails or another page
	 * starts; meanwhile doLoadUrl treats a load of the current URL as a request to go back again.
	 */
	boolean backNavigating = false;

	protected ObservableWebView webView;
	private WebSettings settings;
	private WebChromeClient chromeClient;

	protected View loadingView;
	protected ViewGroup container;

	/**
	 * Last vertical scroll offset reported by ScrollWatcher; isOnTop reads it.
	 */
	int scrollY = 0;
	
	public AbsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		webView = new ObservableWebView(context);

		// The WebView is the first child, so a loading view added later by setLoadingView draws
		// over it.
		addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		PageLoadClient client = new PageLoadClient(this);
		webView.setWebViewClient(client);

		chromeClient = new CustomViewChromeClient(this);
		webView.setWebChromeClient(chromeClient);

		webView.setDownloadListener(new DownloadHandler(this));
		webView.setOnTouchListener(new TouchFocusListener(this));
		webView.setScrollCallback(new ScrollWatcher(this));

		settings = webView.getSettings();
		// JavaScript and DOM storage are on for every page, and zoom is allowed.
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setDomStorageEnabled(true);

		if(loadingView != null)
			loadingView.setVisibility(INVISIBLE);
	}

	@Override
	public void addJavascriptInterface(Object jo, String name) {
		webView.addJavascriptInterface(jo, name);
	}

	@Override
	public void hideCustomView() {
		if (customView != null) {
			chromeClient.onHideCustomView();
		}
	}

	@Override
	public void executeJavascript(String script) {
		// Only strings with the javascript: scheme run, and they go straight to the WebView,
		// skipping the patterns, rewriteUrl and interceptUrl.
		if(!TextUtils.isEmpty(script) && script.startsWith("javascript:")) {
			webView.loadUrl(script);
		}
	}

	@Override
	public WebView getWebView() {
		return webView;
	}

	/**
	 * 子类重写此方法，来重新定义不同url的样式
	 */
	protected abstract String rewriteUrl(String url);

	/**
	 * Ignored after an error, so the loading view stays shown for the failed page; only doLoadUrl
	 * or a back step clears hasError.
	 */
	void handlePageFinished(String url) {
		if(hasError) {
			return;
		}
		else {
			backNavigating = false;
			reloading = false;
			if(loadingView != null)
				loadingView.setVisibility(View.INVISIBLE);
			webView.setVisibility(View.VISIBLE);
			if(listener != null)
				listener.onPageFinished(url);
		}
	}

	/**
	 * Only the first error of a load is handled; later ones are dropped until doLoadUrl or a back
	 * step clears hasError.
	 */
	final void handleError(int errorCode, String description, String failingUrl) {
		if(hasError)
			return;

		backNavigating = false;
		hasError = true;
		reloading = false;
		if(loadingView != null)
			loadingView.setVisibility(View.VISIBLE);
		webView.setVisibility(View.INVISIBLE);
		if(listener != null)
			listener.onReceivedError(errorCode, description, failingUrl);
	}

	@Override
	public void loadUrl(String url) {
		if(TextUtils.isEmpty(url))
			return;

		// The success pattern is checked before the fail pattern; a matching URL is reported to
		// the listener and never loaded.
		if(!TextUtils.isEmpty(getSuccessUrlPattern())
				&& url.contains(getSuccessUrlPattern())) {
			if(listener != null)
				listener.onSuccessUrl();
		}
		else if(!TextUtils.isEmpty(getFailUrlPattern())
				&& url.contains(getFailUrlPattern())) {
			if(listener != null)
				listener.onFailUrl();
		}
		else {
			url = rewriteUrl(url);
			// An empty result from rewriteUrl drops the load.
			if(TextUtils.isEmpty(url)) {
				return;
			}
			
			if(listener == null)
				doLoadUrl(url);
			else {
				// With a listener set, only its interceptUrl result is loaded; a null or empty
				// result cancels the load.
				String redirectUrl = listener.interceptUrl(url);
				if(!TextUtils.isEmpty(redirectUrl)) {
					doLoadUrl(redirectUrl);
				}
			}
		}
	}

	private void doLoadUrl(String url) {
		// Loading the page just left by a back navigation goes back once more
		if(backNavigating && url.equals(this.url)) {
			goBack();
			return;
		}
		
		this.url = url;
		// Offline, pages come only from the cache; online the default cache policy applies.
		if(!NetworkUtil.isNetworkAvailable(getContext())) {
			settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
		}
		else {
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		
		webView.requestFocus();
		// Without this, handlePageFinished and handleError would ignore every callback of the new
		// load after a failed one.
		hasError = false;
		webView.loadUrl(url);
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public Drawable getBackground() {
		return webView != null ? webView.getBackground() : null;
	}

	@Override
	public void setBackgroundColor(int color) {
		webView.setBackgroundColor(color);
	}

	@Override
	public void reload() {
		// Ignores calls before any URL has loaded and while a reload is in flight;
		// handlePageFinished or handleError clears the flag.
		if(TextUtils.isEmpty(url) || reloading)
			return;
		reloading = true;
		doLoadUrl(url);
	}

	@Override
	public void destroy() {
		// The clients are detached first, so they no longer call back into this view while the
		// page stops and the WebView is destroyed.
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.stopLoading();
		webView.destroy();
	}

	@Override
	public void goBack() {
		// A back step first closes a custom view, else steps back in history, else asks the
		// listener to close.
		if (customView != null) {
			chromeClient.onHideCustomView();
		} else if (webView.canGoBack()) {
			goingBack = true;
			// Cleared so finish and error callbacks of the page reached by the back step are handled.
			hasError = false;
			webView.goBack();
		} else {
			requestClose();
		}
	}

	protected void requestClose() {
		if(listener != null)
			listener.onCloseRequested();
	}

	@Override
	public String getTitle() {
		return webView.getTitle();
	}

	@Override
	public String getUserAgent() {
		return settings.getUserAgentString();
	}

	@Override
	public void appendUserAgent(String agent) {
		// The text is appended as is, so the caller supplies any separating space, as the
		// subclasses do.
		if(!TextUtils.isEmpty(agent))
			settings.setUserAgentString(settings.getUserAgentString() + agent);
	}

	@Override
	public void setSuccessUrlPattern(String pattern) {
		this.successUrlPattern = pattern;
	}

	@Override
	public String getSuccessUrlPattern() {
		return successUrlPattern;
	}

	@Override
	public void setFailUrlPattern(String pattern) {
		this.failUrlPattern = pattern;
	}

	@Override
	public String getFailUrlPattern() {
		return failUrlPattern;
	}

	@Override
	public void setListener(WebViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void clearHistory() {
		webView.clearHistory();
	}

	@Override
	public void setLoadingView(View loadingView) {
		// The previous loading view leaves this layout, and the new one is detached from any other
		// parent before being added full size and hidden.
		if(this.loadingView != null)
			removeView(this.loadingView);
		this.loadingView = loadingView;
		if(this.loadingView.getParent() != null)
			((ViewGroup)this.loadingView.getParent()).removeView(this.loadingView);
		addView(this.loadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.loadingView.setVisibility(INVISIBLE);
	}

	@Override
	public void setContainer(ViewGroup container) {
		this.container = container;
	}

	/**
	 * Adds query only when neither ?query nor &query is already present, choosing ? or & by
	 * whether the URL already has a query. Example: appending top=0 to a/b gives a/b?top=0, then
	 * from=android gives a/b?top=0&from=android.
	 */
	public static String appendQueryParam(String url, String query) {
		if(!url.contains("?" + query) && !url.contains("&" + query)) {
			if(url.contains("?")) {
				url += "&" + query;
			}
			else {
				url += "?" + query; 
			}
		}
		return url;
	}

	@Override
	public boolean isOnTop() {
		// Top means the last reported scroll offset is zero.
		boolean top = scrollY == 0;
		Log.i("webView","is top:" +top);
		return top;
	}

}

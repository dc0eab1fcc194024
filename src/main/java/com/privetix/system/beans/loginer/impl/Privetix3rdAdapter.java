/*
 * Shows a WebView dialog that walks a third-party sign-in and hands the result back to the opener.
 * onCreate loads the url from the posted bundle. The page's navigations stay in this view until
 * one hits the app callback scheme, whose decoded URL is searched for a JSON result. That result,
 * or a load error, sets code and calls finish(). onDestroy then returns code and jsonString
 * through callback, where the loginer classes map them to listener calls. The code field stays 0
 * when the dialog closes by any other route.
 */
package com.privetix.system.beans.loginer.impl;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.privetix.framework.tools.customAlert.CustomAlertAdapter;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Privetix3rdAdapter extends CustomAlertAdapter {
	/**
	 * Read from the bundle in onCreate; the first page loaded.
	 */
	private String urlStr;
	private WebView webView;
	private String head;
	private String name;
	private String bid;
	private String provider;
	private String token;
	/**
	 * Holds the success JSON. It remains null unless the callback URL carried code 1.
	 */
	private String jsonString;
	/**
	 * Set when a load error closes the dialog, so further errors do not call finish() again. It is
	 * cleared whenever navigation continues inside the view.
	 */
	private boolean preFaile;
	private ProgressBar progressBar;
	/**
	 * Set first in onDestroy, so late page-finished events and queued handler messages do nothing
	 * after teardown.
	 */
	private boolean isDestory = false;
	private int code = 0;// 0取消 1登陆成功 2失败

	@Override
	protected View getView(Context pkgContex) {
		webView = new WebView(pkgContex);
		FrameLayout frameLayout = new FrameLayout(pkgContex);
		// -1 is MATCH_PARENT, so the WebView fills the frame.
		frameLayout.addView(webView, -1, -1);
		progressBar = new ProgressBar(pkgContex);
		// -2 is WRAP_CONTENT. The spinner sits centered over the WebView until a page finishes or
		// fails.
		FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(-2, -2);
		lParams.gravity = Gravity.CENTER;
		frameLayout.addView(progressBar, lParams);
		return frameLayout;
	}

	@Override
	protected void onCreate(Bundle bundle, Activity hostActivity) {
		urlStr = bundle.getString("url");
		initWebview();
		preFaile = false;
		webView.loadUrl(urlStr);
	}

	private void initWebview() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webView.requestFocus();
		WebViewClient client = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Navigation to the callback scheme is intercepted and parsed instead of loaded,
				// and the page is hidden. All other URLs are loaded in this same view.
				if (url.startsWith("privetix-vw://qqlogin")) {
					AuthHandler handler = new AuthHandler();
					String decodedUrl = URLDecoder.decode(url);
					handler.onGotPage(decodedUrl);
					webView.setVisibility(View.INVISIBLE);
				} else {
					preFaile = false;
					view.loadUrl(url);
				}
				// Returning true tells the WebView this method has handled every navigation
				// itself.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Any page load error ends the dialog with code 2, via onGoFaile.
				onGoFaile(failingUrl);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (!isDestory) {
					onGoSucc();
					webView.requestFocus();
				}
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Any SSL error cancels that load rather than proceeding.
				handler.cancel();
			}
		};
		webView.setWebViewClient(client);
	}

	private void onGoSucc() {
		// Hides the spinner once any page finishes loading.
		progressBar.setVisibility(View.GONE);
		if (!preFaile) {
		}
	}

	private void onGoFaile(String failingUrl) {
		if (!preFaile) {
			preFaile = true;
			progressBar.setVisibility(View.GONE);
			code = 2;
			// finish() leads to onDestroy, which sends code 2 back to the loginer.
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		// Flagged before teardown, so callbacks that arrive during or after destroy skip finish().
		isDestory = true;
		webView.stopLoading();
		webView.destroy();
		Bundle bundle = new Bundle();
		bundle.putInt("code", code);
		bundle.putString("jsonString", jsonString);
		// The bundle keys match what the loginer callbacks read: code and jsonString.
		callback(bundle);
	}

	class AuthHandler {

		@JavascriptInterface
		public void onGotPage(String html) {
			// The local code below shadows the field. The field changes only in mHandler.
			token = null;
			Message message = new Message();
			// Defaults to failure, so a URL with no match or with unparsable JSON still closes the
			// dialog with code 2.
			message.what=2;
			String result = null;
			// the last JSON object carrying a "code" key is the login result
			String pattern = "\\{.*\"code\":.*\\}";
			Pattern pattern2 = Pattern.compile(pattern);
			Matcher matcher = pattern2.matcher(html);
			// Each find runs greedily within one line, and the last match wins. For example, a
			// decoded callback ending in ?r={"code":1,"t":"x"} yields that object, sets jsonString
			// and sends what=1, while code 0 would send what=2.
			while (matcher.find()) {
				result = matcher.group();
			}
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					int code = jsonObject.getInt("code");
					if (code == 1) {
						jsonString = jsonObject.toString();
						message.what=1;
					} else {
						message.what=2;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The outcome is sent through mHandler instead of calling finish() here, and the
			// handler ignores it if the dialog has already been destroyed.
			mHandler.sendMessage(message);
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The message is dropped if onDestroy has already run, so finish() and the code change
			// are not applied twice.
			if (!isDestory) {
				if (msg.what == 1) {
					code = 1;
					finish();
				} else if (msg.what == 2) {
					code = 2;
					finish();
				}
			}
		};
	};
}

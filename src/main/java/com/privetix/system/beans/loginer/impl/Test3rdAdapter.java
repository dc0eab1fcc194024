/*
 * Shows a WebView with a centered progress spinner and loads the url passed in the Bundle. The
 * first page finish or load error calls AuthHandler.onGotPage, which builds a result and posts it
 * to mHandler. The handler records code 1 or 2 and calls finish. onDestroy tears down the WebView
 * and sends code and jsonString through callback, so code stays 0 if teardown comes before any
 * result.
 */
package com.privetix.system.beans.loginer.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.privetix.framework.tools.customAlert.CustomAlertAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class Test3rdAdapter extends CustomAlertAdapter {
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Set in onDestroy; once true, queued handler messages and later page-finish events do
	 * nothing.
	 */
	private boolean isDestory = false;
	private int code = 0;
	private boolean res = false;
	private boolean preFaile;
	private String token;
	private String name;
	private String provider;
	private String bid;
	private String head;
	/**
	 * The data object of a successful result; it stays null on failure and is sent under the key
	 * jsonString.
	 */
	private String jsonString;
	private String urlStr;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper. onGotPage posts here, so
	 * code is set and finish runs on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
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

	@Override
	protected View getView(Context pkgContex) {

		// onCreate and initWebview use the webView and progressBar made here, so getView must run
		// before them.
		webView = new WebView(pkgContex);
		FrameLayout frameLayout = new FrameLayout(pkgContex);
		frameLayout.addView(webView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		progressBar = new ProgressBar(pkgContex);
		android.widget.FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER;
		frameLayout.addView(progressBar, lParams);

		return frameLayout;
	}

	@Override
	protected void onCreate(Bundle bundle, Activity hostActivity) {

		// The Bundle must carry the start address under "url". initWebview runs first so its
		// client and settings apply to this load.
		urlStr = bundle.getString("url");
		this.initWebview();
		preFaile = false;
		webView.loadUrl(urlStr);
	}

	/**
	 * 初始化webview
	 */
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebview() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webView.addJavascriptInterface(new AuthHandler(), "shareplus_obj");
		webView.requestFocus();
		WebViewClient webViewClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Keeps every navigation inside this WebView; returning true tells the WebView the
				// load is handled here.
				preFaile = false;
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// This path is not gated by isDestory. Both this path and onPageFinished end in
				// onGotPage, and res keeps only the first call.
				onGoSucc();
				new AuthHandler().onGotPage("");
				webView.setVisibility(View.INVISIBLE);
				webView.requestFocus();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				if (!isDestory) {
					onGoSucc();
					new AuthHandler().onGotPage("");
					webView.setVisibility(View.INVISIBLE);
					webView.requestFocus();
				}
			}

			// 证书无效时取消加载
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel();
			}

		};
		webView.setWebViewClient(webViewClient);
	}

	/**
	 * 网页加载完成时触发
	 */
	private void onGoSucc() {
		progressBar.setVisibility(View.GONE);
		if (!preFaile) {
		}
	}

	/**
	 * 网页加载失败时触发
	 * 
	 * @param failingUrl
	 *            失败的地址
	 */
	private void onGoFaile(String failingUrl) {
		if (!preFaile) {
			preFaile = true;
			progressBar.setVisibility(View.GONE);

			code = 2;
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Setting the flag first makes any handler message still queued do nothing after teardown.
		isDestory = true;
		webView.stopLoading();
		webView.destroy();
		// 意思是一旦返回成功，不管有没想关闭这个页面，调用接口
		Bundle bundle = new Bundle();
		bundle.putInt("code", code);
		bundle.putString("jsonString", jsonString);
		this.callback(bundle);
	}

	class AuthHandler {

		@JavascriptInterface
		public void onGotPage(final String html) {
			// res latches this method, so only its first call produces a result.
			if (!res) {
				res = true;
				token = null;

				System.out.println("====>html=" + html);

				final Message message = new Message();
				// Defaults to failure: if str stays null or the JSON cannot be parsed, 2 is still
				// sent.
				message.what = 2;

				// 为了跟服务器连接，就模拟一下
				String str = null;
				// About half the time str stays null and 2 is sent. Otherwise the sample has code
				// 0, so its data object is kept and 1 is sent.
				if (Math.random() > 0.5)
					str = "{'code':0,'data':{'custom':'testtoken','bid':'3403242','nickname':'testuser','provider':'testprovider'," +
							"'expires':'300','avatar':'http://apkdownload.appvendor.example/app/85/10030/logo_1420614650.png'}}";
				
				if (str != null) {
					JSONObject ob = null;
					try {
						ob = new JSONObject(str);
						int theCode = ob.getInt("code");
						if (theCode == 0) {
							ob = ob.getJSONObject("data");
							jsonString = ob.toString();
							message.what = 1;
						} else {
							message.what = 2;
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				mHandler.sendMessage(message);
			}
		}
	}
}

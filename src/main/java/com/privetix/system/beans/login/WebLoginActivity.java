/*
 * Page that hosts a WebView, loads the login URL passed in its arguments and reports the result.
 * JavaScript calls onGotPage on the bridge object, which parses the JSON, keeps the data string
 * and posts message 1 or 2 to WebLoginHandler2. That handler sets resultCode and dismisses the
 * page. onDialogCancel destroys the WebView and publishes a Bundle holding code and jsonString.
 * WebLoginPageClient also pushes into onGotPage when a page finishes or fails, and the gotPage
 * flag makes only the first report count.
 */
package com.privetix.system.beans.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.privetix.framework.tools.page.Page;

import org.json.JSONException;
import org.json.JSONObject;

public class WebLoginActivity extends Page {
	/**
	 * Package-visible because WebLoginPageClient hides it and gives it focus.
	 */
	WebView webView;
	private ProgressBar progressBar;
	private String pendingUrl;
	/**
	 * Set false at the start of each load and on navigation; onLoadFailed sets it true so its
	 * failure path runs once.
	 */
	boolean loading;
	/**
	 * Set in onDialogCancel; WebLoginHandler2 and WebLoginPageClient check it to ignore events
	 * after teardown.
	 */
	boolean destroyed = false;
	private String url;
	/**
	 * 0 until a result arrives, 1 after a code-0 response and 2 after any failure; it is published
	 * under "code".
	 */
	int resultCode = 0;
	private String jsonString;
	private String extraUrl;
	private String extraToken;
	private String extraProvider;
	private String extraBid;
	
	@Override
	protected View createView(Context context) {
		webView = new WebView(context);

		FrameLayout result = new FrameLayout(context);
		// Added first, so the progress bar added next draws above the WebView.
		result.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		
		progressBar = new ProgressBar(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		result.addView(progressBar, params);
		
		return result;
	}

	@Override
	protected void onAttach(Bundle args, Activity activity) {
		url = args.getString("url");
		 
		setupWebView();
		loading = false;
		// loading is reset before the load so a later failure can still be reported.
		webView.loadUrl(url);
	}

	private void setupWebView() {
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		// Exposes WebAppInterface to page scripts under this object name; it works only because
		// JavaScript was enabled above.
		webView.addJavascriptInterface(new WebAppInterface(), "shareplus_obj");
		webView.requestFocus();
		WebLoginPageClient webLoginPageClient = new WebLoginPageClient(this);
		// The client must be set before loading, or navigation and finish events would not reach
		// this page.
		webView.setWebViewClient(webLoginPageClient);
	}

	/**
	 * Methods marked with JavascriptInterface run on a WebView background thread, so results are
	 * handed to the handler instead of touching the page directly.
	 */
	class WebAppInterface {
        @JavascriptInterface
		public void onGotPage(String html) {
			String jsonData = html;
			
			// Only the first report is handled, whether it comes from the page script or the page
			// client.
			if (!gotPage) {
				gotPage = true;
				pendingUrl = null;
				
				System.out.println("====>html="+html);
				Message message = new Message();
				// Failure is the default, so null input or a JSON error still ends the page with
				// code 2.
				message.what = 2;
				
				if (jsonData != null) {
					try {
						JSONObject json = new JSONObject(jsonData);
						int code = json.getInt("code");
						
						if (code == 0) {
							JSONObject data = json.getJSONObject("data");

							// Only the inner data object is kept, as a string, because Bundles
							// carry strings and not JSONObject.
							jsonString = data.toString();

							message.what = 1;
						} else {
							message.what = 2;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// Moves the result onto the handler's thread, where dismiss is called.
				handler.sendMessage(message);
			}
		}
	}

	/**
	 * Never reset, so one page instance reports at most one result.
	 */
	private boolean gotPage = false;

	/**
	 * Created during field initialization, so it is bound to the Looper of the thread that
	 * constructs this page.
	 */
	private Handler handler = new WebLoginHandler2(this);

	/**
	 * 隐藏等待条
	 */
	final void hideProgress() {
		// Called from WebLoginPageClient once a page finishes or fails.
		progressBar.setVisibility(View.GONE);
		
		if (!loading) {
		}
	}

	/**
	 * 失败后不再重试，返回错误
	 * @param url
	 */
	private void onLoadFailed(String url) {
		// The loading guard makes repeated failures dismiss only once.
		if (!loading) {
			loading = true;
			progressBar.setVisibility(View.GONE);
			resultCode = 2;
			dismiss();
		}
	}
	
	@Override
	protected void onDialogCancel() {
		// Set first so handler messages or page callbacks arriving later do nothing.
		destroyed = true;
		webView.stopLoading();
		// After destroy the WebView must not be used again.
		webView.destroy();
		
		Bundle bundle = new Bundle();
		bundle.putInt("code", resultCode);
		// jsonString stays null unless a code-0 response was parsed.
		bundle.putString("jsonString", jsonString);
		setResult(bundle);
	}
}

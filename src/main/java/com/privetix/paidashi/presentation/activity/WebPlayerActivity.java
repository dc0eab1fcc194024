/*
 * Web view screen that calls the page's videoPause JavaScript function in onStop, so video playing
 * in the page stops once the screen is no longer visible.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;

public class WebPlayerActivity extends WebViewActivity {

	@Override
	protected void onStop() {
		super.onStop();
		pauseVideo();
	}

	@Override
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
		super.onActivityResult2(requestCode, resultCode, data);
	}

	private void pauseVideo() {
		// Any exception from loadUrl is caught and printed, so it cannot escape from onStop.
		try {
			webView.loadUrl("javascript:videoPause()");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void inject(Object bean) {
		component.inject(this);
		super.inject(bean);
	}

}

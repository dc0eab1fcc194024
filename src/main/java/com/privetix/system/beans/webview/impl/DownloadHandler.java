package com.privetix.system.beans.webview.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

/**
 * Hands a download link of the page to an app that can view or download it.
 */
class DownloadHandler implements DownloadListener {

	final AbsWebView view;

	DownloadHandler(AbsWebView view) {
		this.view = view;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			view.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.w("webView", "no app to download " + url);
		}
	}
}

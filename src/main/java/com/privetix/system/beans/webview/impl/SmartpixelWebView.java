/*
 * AbsWebView for another site. The user agent gets a version-tagged suffix and the login URL
 * becomes the success pattern; no fail pattern is set, so that branch of loadUrl never fires.
 * rewriteUrl adds three fixed query parameters only to URLs containing its domain fragment.
 */
package com.privetix.system.beans.webview.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.privetix.framework.utils.RomUtils;

public class SmartpixelWebView extends AbsWebView {

	private static final String loginUrl = "http://www.kestrel.example/login";

	public SmartpixelWebView(Context context) {
		this(context, null);
	}

	public SmartpixelWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SmartpixelWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		String platformInfo =String.format("Kestrel/Android/smartpixel/smartpixel/v(%d)",
				RomUtils.getVersionCode(context.getApplicationContext()));
		appendUserAgent(" " + platformInfo);
		setSuccessUrlPattern(loginUrl);
    }

	@Override
	protected String rewriteUrl(String url) {
		// Other URLs, including null, pass through unchanged.
		if(url != null && url.contains("brightframe.example/"))
			return appendDefaultParams(url);

		return url;
	}

	private String appendDefaultParams(String url) {
		String newUrl = url;
		newUrl = appendQueryParam(newUrl, "top=0");
						
		newUrl = appendQueryParam(newUrl, "aipaiMobile=1");
		newUrl = appendQueryParam(newUrl, "from=android");

		return newUrl;
	}


}

/*
 * AbsWebView for one site. The constructor adds a version-tagged suffix to the user agent and sets
 * the login path as the success pattern and the signup path as the fail pattern, so loading either
 * is reported to the listener instead of shown. rewriteUrl adds three fixed query parameters to
 * URLs on the site's domain.
 */
package com.privetix.system.beans.webview.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.privetix.framework.utils.RomUtils;

public class PaidashiWebView extends AbsWebView {

	private static final String signupUrl = "m.acme.example/mobile/signup.php";
	private static final String loginUrl = "m.acme.example/mobile/login.php";

	public PaidashiWebView(Context context) {
		this(context, null);
	}

	public PaidashiWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PaidashiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		String platformInfo =String.format("acme/Android/paidashi/paidashi/v(%d)",
				RomUtils.getVersionCode(context.getApplicationContext()));
		appendUserAgent(" " + platformInfo);
		setSuccessUrlPattern(loginUrl);
		setFailUrlPattern(signupUrl);
	}

	@Override
	protected String rewriteUrl(String url) {
		if(url != null && url.contains("acme.example/"))
			return appendDefaultParams(url);

		return url;
	}

	private String appendDefaultParams(String url) {
		String newUrl = url;
		// Example: a/b?x=1 becomes a/b?x=1&top=0&aipaiMobile=1&from=android; a parameter already
		// present is not added twice.
		newUrl = appendQueryParam(newUrl, "top=0");
						
		newUrl = appendQueryParam(newUrl, "aipaiMobile=1");
		newUrl = appendQueryParam(newUrl, "from=android");

		return newUrl;
	}


}

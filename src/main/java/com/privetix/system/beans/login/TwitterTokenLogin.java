/*
 * Token-based login dialog on ThirdLoginBase; its URL is the token prefix plus a provider suffix.
 */
package com.privetix.system.beans.login;

import android.text.TextUtils;

import com.privetix.system.beans.dialog.ActivityTitledDialog;

import javax.inject.Inject;

public class TwitterTokenLogin extends ThirdLoginBase implements ActivityTitledDialog {
	@Inject public TwitterTokenLogin() {}
	
	@Override
	protected String getLoginUrl() {
		// Suffix on the shared token prefix; with a non-empty bid such as 7, the URL ends in
		// "?bid=7".
		String url = TOKEN_URL + "twitter";
		if (!TextUtils.isEmpty(bid)) {
			url += "?bid=" + bid;
		}
		
		return url;
	}
}

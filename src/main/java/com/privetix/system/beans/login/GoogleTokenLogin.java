/*
 * Token-based login dialog on ThirdLoginBase whose URL is the shared token prefix plus a provider
 * suffix.
 */
package com.privetix.system.beans.login;

import android.text.TextUtils;

import com.privetix.system.beans.dialog.ActivityTitledDialog;

import javax.inject.Inject;

public class GoogleTokenLogin extends ThirdLoginBase implements ActivityTitledDialog {
	@Inject public GoogleTokenLogin() {}
	
	@Override
	protected String getLoginUrl() {
		String url = TOKEN_URL + "google";
		// bid is stored by ThirdLoginBase.show just before this runs; a null or empty bid adds no
		// query string.
		if (!TextUtils.isEmpty(bid)) {
			url += "?bid=" + bid;
		}
		
		return url;
	}
}

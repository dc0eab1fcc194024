/*
 * Facebook login built on ThirdLoginBase that chooses its endpoint from the inherited bid field.
 */
package com.privetix.system.beans.login;

import android.text.TextUtils;

import com.privetix.system.beans.dialog.ActivityTitledDialog;

import javax.inject.Inject;

public class FacebookLoginHelper extends ThirdLoginBase implements ActivityTitledDialog{

	@Inject
	public FacebookLoginHelper() {
		
	}

	@Override
	protected String getLoginUrl() {
		// Both a null and an empty bid give the plain endpoint. Any other bid is appended as a bid
		// query parameter.
		return TextUtils.isEmpty(bid) ? "http://www.recorder.example/record/api/token/facebook" : "http://www.recorder.example/record/api/token/facebook?bid=" + bid;
				
	}

	
}

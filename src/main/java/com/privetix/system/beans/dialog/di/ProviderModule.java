/*
 * Exposes three login helpers as ActivityTitledDialog and returns each exactly as received. A
 * NetworkQualifiers annotation tells them apart: share selects the Facebook helper, task selects
 * Twitter and session selects Google. An injection point must carry one of these qualifiers to get
 * a binding.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.FacebookLoginHelper;
import com.privetix.system.beans.login.GoogleTokenLogin;
import com.privetix.system.beans.login.TwitterTokenLogin;
import com.privetix.system.di.NetworkQualifiers;

import dagger.Module;
import dagger.Provides;

@Module
public class ProviderModule {

	@Provides
	@NetworkQualifiers.ShareQualifier
	public ActivityTitledDialog provideFacebookBean(FacebookLoginHelper bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.TaskQualifier
	public ActivityTitledDialog provideTwitterBean(TwitterTokenLogin bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.SessionQualifier
	public ActivityTitledDialog provideGoogleBean(GoogleTokenLogin bean){
		return bean;
	}
}

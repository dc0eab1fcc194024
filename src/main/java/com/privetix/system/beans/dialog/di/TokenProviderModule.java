/*
 * Exposes the OAuth token logins for Facebook, Twitter and Google as ActivityTitledDialog. Each
 * binding returns the injected instance as is, under the share, task or session qualifier, and is
 * found only through that qualifier.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.FacebookLogin;
import com.privetix.system.beans.login.GoogleLogin;
import com.privetix.system.beans.login.TwitterLogin;
import com.privetix.system.di.NetworkQualifiers;

import dagger.Module;
import dagger.Provides;

@Module
public class TokenProviderModule {

	@Provides
	@NetworkQualifiers.ShareQualifier
	public ActivityTitledDialog provideFacebookToken(FacebookLogin bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.TaskQualifier
	public ActivityTitledDialog provideTwitterToken(TwitterLogin bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.SessionQualifier
	public ActivityTitledDialog provideGoogleToken(GoogleLogin bean){
		return bean;
	}
}

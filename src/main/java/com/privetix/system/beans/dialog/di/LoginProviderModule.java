/*
 * Binds dialog interfaces to concrete login classes. Each method returns the injected instance
 * unchanged, upcast to its interface. The three ActivityDialog bindings differ only by their
 * NetworkQualifiers annotation, so an injection point must name share, task or session to get the
 * Facebook, Twitter or Google class.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.login.AccountLoginTask;
import com.privetix.system.beans.login.FacebookLogin2;
import com.privetix.system.beans.login.GoogleLogin3;
import com.privetix.system.beans.login.SignedLogin;
import com.privetix.system.beans.login.TwitterLoginBean2;
import com.privetix.system.beans.login.UserInfoLoader;
import com.privetix.system.di.NetworkQualifiers;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginProviderModule {

	@Provides
	public TextDialogHost provideLoginBean(AccountLoginTask bean){
		return bean;
	}
	
	@Provides
	public TextDialog provideBaseBean(SignedLogin bean){
		return bean;
	}
	

	/**
	 * Without distinct qualifiers these three methods would bind ActivityDialog three times, and
	 * Dagger rejects duplicate bindings.
	 */
	@Provides
	@NetworkQualifiers.ShareQualifier
	public ActivityDialog provideFacebookLoginBean(FacebookLogin2 bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.TaskQualifier
	public ActivityDialog provideTwitterLoginBean(TwitterLoginBean2 bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.SessionQualifier
	public ActivityDialog provideGoogleLoginBean(GoogleLogin3 bean){
		return bean;
	}
	

	@Provides
	public MessageDialog provideUserInfoMessageDialog(UserInfoLoader msgBean){
		return msgBean;
	}
}

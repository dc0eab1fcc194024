package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.dialog.login.AccountLogin;
import com.privetix.system.beans.login.FacebookLoginBean;
import com.privetix.system.beans.login.GoogleLogin3;
import com.privetix.system.beans.login.SignedLogin;
import com.privetix.system.beans.login.TwitterLoginBean;
import com.privetix.system.beans.login.UserInfoFetcher;
import com.privetix.system.di.NetworkQualifiers;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginProviderModule {

	@Provides
	public TextDialogHost provideLoginBean(AccountLogin bean){
		return bean;
	}
	
	@Provides
	public TextDialog provideBaseBean(SignedLogin bean){
		return bean;
	}
	

	@Provides
	@NetworkQualifiers.ShareQualifier
	public ActivityDialog provideFacebookLoginBean(FacebookLoginBean bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.TaskQualifier
	public ActivityDialog provideTwitterLoginBean(TwitterLoginBean bean){
		return bean;
	}
	
	@Provides
	@NetworkQualifiers.SessionQualifier
	public ActivityDialog provideGoogleLoginBean(GoogleLogin3 bean){
		return bean;
	}
	

	@Provides
	public MessageDialog provideUserInfoMessageDialog(UserInfoFetcher msgBean){
		return msgBean;
	}
}

package com.privetix.system.shareLogin;

import android.content.Context;

import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.sharing.ShareStatus;
import com.privetix.system.beans.storage.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class ShareAccountMembersInjector implements MembersInjector<LoginManager2> {

	private final Provider<ShareStatus> userProvider;
	private final Provider<KeyValueStore> loginTypeProvider;
	private final Provider<Context> contextProvider;
	private final Provider<TextDialogHost> accountLazyProvider;
	private final Provider<TextDialog> platformProvider;
	private final Provider<ActivityDialog> tokenProvider;
	private final Provider<ActivityDialog> shareTaskProvider;
	private final Provider<ActivityDialog> shareTaskProvider2;
	private final Provider<MessageDialog> shareTaskProvider3;
	private final Provider<CookieSession> cookieProvider;
	private final Provider<AccountSession> settingsProvider;
	private final Provider<AccountSession> sessionProvider;
	private final Provider<AccountSession> storeProvider;
	
	 public ShareAccountMembersInjector(
			 Provider<ShareStatus> userProvider,
			 Provider<KeyValueStore> loginTypeProvider,
			 Provider<Context> contextProvider, 
			 Provider<TextDialogHost> accountLazyProvider,
			 Provider<TextDialog> platformProvider,
			 Provider<ActivityDialog> tokenProvider, 
			 Provider<ActivityDialog> shareTaskProvider,
			 Provider<ActivityDialog> shareTaskProvider2,
			 Provider<MessageDialog> shareTaskProvider3,
			 Provider<CookieSession> cookieProvider,
			 Provider<AccountSession> settingsProvider,
			 Provider<AccountSession> sessionProvider,
			 Provider<AccountSession> storeProvider
	 ){
        assert userProvider != null;
        this.userProvider = userProvider;
        assert loginTypeProvider != null;
        this.loginTypeProvider = loginTypeProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert accountLazyProvider != null;
        this.accountLazyProvider = accountLazyProvider;
        assert platformProvider != null;
        this.platformProvider = platformProvider;
        assert tokenProvider != null;
        this.tokenProvider = tokenProvider;
        assert shareTaskProvider != null;
        this.shareTaskProvider = shareTaskProvider;
        assert shareTaskProvider2 != null;
        this.shareTaskProvider2 = shareTaskProvider2;
        assert shareTaskProvider3 != null;
        this.shareTaskProvider3 = shareTaskProvider3;
        assert cookieProvider != null;
        this.cookieProvider = cookieProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
		
	}


	public static MembersInjector<LoginManager2> create(Provider<ShareStatus> userProvider,
			Provider<KeyValueStore> loginTypeProvider,
			Provider<Context> contextProvider, 
			Provider<TextDialogHost> accountLazyProvider,
			Provider<TextDialog> platformProvider,
			Provider<ActivityDialog> tokenProvider, 
			Provider<ActivityDialog> shareTaskProvider,
			Provider<ActivityDialog> shareTaskProvider2,
			Provider<MessageDialog> shareTaskProvider3,
			Provider<CookieSession> cookieProvider,
			Provider<AccountSession> settingsProvider,
			Provider<AccountSession> sessionProvider,
			Provider<AccountSession> storeProvider){
		return  new ShareAccountMembersInjector( userProvider, loginTypeProvider, contextProvider, 
				 accountLazyProvider, platformProvider,
				 tokenProvider, 
				 shareTaskProvider,
				 shareTaskProvider2,
				 shareTaskProvider3,
				 cookieProvider,
				 settingsProvider,
				 sessionProvider,
				 storeProvider);
	}


	@Override
	public void injectMembers(LoginManager2 instance) {
		injectFields(instance);
	}


	public void injectFields(LoginManager2 instance) {
		if(instance != null){
			instance.accountSession =userProvider.get();
			instance.sessionStore = loginTypeProvider.get();
			instance.context =contextProvider.get();
			instance.accountLoginLazy =DoubleCheckLazy.create(accountLazyProvider);
			instance.deviceLoginLazy =DoubleCheckLazy.create(platformProvider);
			instance.facebookLoginLazy =DoubleCheckLazy.create(tokenProvider);
			instance.googleLoginLazy =DoubleCheckLazy.create(shareTaskProvider);
			instance.twitterLoginLazy =DoubleCheckLazy.create(shareTaskProvider2);
			instance.tokenLoginLazy =DoubleCheckLazy.create(shareTaskProvider3);
			instance.loginStateManager =cookieProvider.get();
			instance.facebookToken =settingsProvider.get();
			instance.twitterToken =sessionProvider.get();
			instance.googleToken =storeProvider.get();
		}else{
	           throw new NullPointerException("Cannot inject members into a null reference");
		}
		
	}


	public static void injectuser(LoginManager2 instance,
			Provider<ShareStatus> user) {
		instance.accountSession = user.get();
	}
	
	public static void injectStore(LoginManager2 instance,
			Provider<KeyValueStore> loginType) {
		instance.sessionStore = loginType.get();
	}
	
	public static void injectContext(LoginManager2 instance,
			Provider<Context> appContext) {
		instance.context = appContext.get();
	}
	
	public static void injectAccountLogin(LoginManager2 instance,
			Provider<TextDialogHost> accountLogin) {
		instance.accountLoginLazy = DoubleCheckLazy.create(accountLogin);
	}
	
	
	public static void injectDeviceLogin(LoginManager2 instance,
			Provider<TextDialog> deviceLogin) {
		instance.deviceLoginLazy = DoubleCheckLazy.create(deviceLogin);
	}
	
	public static void injectFacebookLogin(LoginManager2 instance,
			Provider<ActivityDialog> facebookLogin) {
		instance.facebookLoginLazy = DoubleCheckLazy.create(facebookLogin);
	}
	
	
	public static void injectGoogleLogin(LoginManager2 instance,
			Provider<ActivityDialog> googleLogin) {
		instance.googleLoginLazy = DoubleCheckLazy.create(googleLogin);
	}
	
	public static void injectTwitterLogin(LoginManager2 instance,
			Provider<ActivityDialog> twitterLogin) {
		instance.twitterLoginLazy = DoubleCheckLazy.create(twitterLogin);
	}
	
	public static void injectTokenLogin(LoginManager2 instance,
			Provider<MessageDialog> tokenLogin) {
		instance.tokenLoginLazy = DoubleCheckLazy.create(tokenLogin);
	}
	
	public static void injectLoginStateManager(LoginManager2 instance,
			Provider<CookieSession> loginStateManager) {
		instance.loginStateManager = loginStateManager.get();
	}
	
	public static void injectFacebook(LoginManager2 instance,
			Provider<AccountSession> accountSession) {
		instance.facebookToken = accountSession.get();
	}
	
	
	public static void injectTwitter(LoginManager2 instance,
			Provider<AccountSession> accountSession) {
		instance.twitterToken = accountSession.get();
	}
	
	public static void injectGoogle(LoginManager2 instance,
			Provider<AccountSession> accountSession) {
		instance.googleToken = accountSession.get();
	}
	
}

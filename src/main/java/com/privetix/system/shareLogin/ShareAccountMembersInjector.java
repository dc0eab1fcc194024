/*
 * Injects the dependencies of a LoginManager2 instance from thirteen Providers supplied to the
 * constructor or to create. injectMembers delegates to injectFields, which resolves seven
 * dependencies immediately with get() and wraps the six dialog providers in DoubleCheckLazy. The
 * static inject methods each set a single field in the same eager or lazy way, for callers that
 * fill fields one at a time.
 */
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

/**
 * The fields of LoginManager2 are assigned directly, so renaming or retyping one of them needs the
 * matching line here changed.
 */
public final class ShareAccountMembersInjector implements MembersInjector<LoginManager2> {

	/**
	 * The Providers themselves are stored, not their values, so every injection asks them again.
	 */
	private final Provider<ShareStatus> accountSessionProvider;
	private final Provider<KeyValueStore> sessionStoreProvider;
	private final Provider<Context> contextProvider;
	private final Provider<TextDialogHost> accountLoginProvider;
	private final Provider<TextDialog> deviceLoginProvider;
	private final Provider<ActivityDialog> facebookLoginProvider;
	private final Provider<ActivityDialog> googleLoginProvider;
	private final Provider<ActivityDialog> twitterLoginProvider;
	private final Provider<MessageDialog> tokenLoginProvider;
	private final Provider<CookieSession> loginStateManagerProvider;
	/**
	 * These three share the type Provider<AccountSession>, as do the three ActivityDialog
	 * providers above. Only argument position tells them apart, so callers must keep the exact
	 * parameter order.
	 */
	private final Provider<AccountSession> facebookTokenProvider;
	private final Provider<AccountSession> twitterTokenProvider;
	private final Provider<AccountSession> googleTokenProvider;
	
	 public ShareAccountMembersInjector(
			 Provider<ShareStatus> accountSessionProvider,
			 Provider<KeyValueStore> sessionStoreProvider,
			 Provider<Context> contextProvider, 
			 Provider<TextDialogHost> accountLoginProvider,
			 Provider<TextDialog> deviceLoginProvider,
			 Provider<ActivityDialog> facebookLoginProvider, 
			 Provider<ActivityDialog> googleLoginProvider,
			 Provider<ActivityDialog> twitterLoginProvider,
			 Provider<MessageDialog> tokenLoginProvider,
			 Provider<CookieSession> loginStateManagerProvider,
			 Provider<AccountSession> facebookTokenProvider,
			 Provider<AccountSession> twitterTokenProvider,
			 Provider<AccountSession> googleTokenProvider
	 ){
        // Asserts run only when assertions are enabled. Otherwise a null provider is stored and
        // fails later at get().
        assert accountSessionProvider != null;
        this.accountSessionProvider = accountSessionProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert accountLoginProvider != null;
        this.accountLoginProvider = accountLoginProvider;
        assert deviceLoginProvider != null;
        this.deviceLoginProvider = deviceLoginProvider;
        assert facebookLoginProvider != null;
        this.facebookLoginProvider = facebookLoginProvider;
        assert googleLoginProvider != null;
        this.googleLoginProvider = googleLoginProvider;
        assert twitterLoginProvider != null;
        this.twitterLoginProvider = twitterLoginProvider;
        assert tokenLoginProvider != null;
        this.tokenLoginProvider = tokenLoginProvider;
        assert loginStateManagerProvider != null;
        this.loginStateManagerProvider = loginStateManagerProvider;
        assert facebookTokenProvider != null;
        this.facebookTokenProvider = facebookTokenProvider;
        assert twitterTokenProvider != null;
        this.twitterTokenProvider = twitterTokenProvider;
        assert googleTokenProvider != null;
        this.googleTokenProvider = googleTokenProvider;
		
	}


	/**
	 * Same parameter order as the constructor. In this order googleLoginProvider comes before
	 * twitterLoginProvider.
	 */
	public static MembersInjector<LoginManager2> create(Provider<ShareStatus> accountSessionProvider,
			Provider<KeyValueStore> sessionStoreProvider,
			Provider<Context> contextProvider, 
			Provider<TextDialogHost> accountLoginProvider,
			Provider<TextDialog> deviceLoginProvider,
			Provider<ActivityDialog> facebookLoginProvider, 
			Provider<ActivityDialog> googleLoginProvider,
			Provider<ActivityDialog> twitterLoginProvider,
			Provider<MessageDialog> tokenLoginProvider,
			Provider<CookieSession> loginStateManagerProvider,
			Provider<AccountSession> facebookTokenProvider,
			Provider<AccountSession> twitterTokenProvider,
			Provider<AccountSession> googleTokenProvider){
		return  new ShareAccountMembersInjector( accountSessionProvider, sessionStoreProvider, contextProvider, 
				 accountLoginProvider, deviceLoginProvider,
				 facebookLoginProvider, 
				 googleLoginProvider,
				 twitterLoginProvider,
				 tokenLoginProvider,
				 loginStateManagerProvider,
				 facebookTokenProvider,
				 twitterTokenProvider,
				 googleTokenProvider);
	}


	@Override
	public void injectMembers(LoginManager2 instance) {
		// Delegates, so injectMembers and direct injectFields calls share one assignment path.
		injectFields(instance);
	}


	public void injectFields(LoginManager2 instance) {
		// A null instance throws NullPointerException with a fixed message instead of failing on
		// the first assignment.
		if(instance != null){
			// Non-dialog dependencies are resolved now, with one get() per provider per injection.
			instance.accountSession =accountSessionProvider.get();
			instance.sessionStore = sessionStoreProvider.get();
			instance.context =contextProvider.get();
			// DoubleCheckLazy calls its provider once, on the first get(), and returns that same
			// object afterwards. Each injected instance therefore creates its own dialogs on first
			// use.
			instance.accountLoginLazy =DoubleCheckLazy.create(accountLoginProvider);
			instance.deviceLoginLazy =DoubleCheckLazy.create(deviceLoginProvider);
			instance.facebookLoginLazy =DoubleCheckLazy.create(facebookLoginProvider);
			instance.googleLoginLazy =DoubleCheckLazy.create(googleLoginProvider);
			instance.twitterLoginLazy =DoubleCheckLazy.create(twitterLoginProvider);
			instance.tokenLoginLazy =DoubleCheckLazy.create(tokenLoginProvider);
			instance.loginStateManager =loginStateManagerProvider.get();
			instance.facebookToken =facebookTokenProvider.get();
			instance.twitterToken =twitterTokenProvider.get();
			instance.googleToken =googleTokenProvider.get();
		}else{
	           throw new NullPointerException("Cannot inject members into a null reference");
		}
		
	}


	/**
	 * These static setters skip the null check. A null instance raises NullPointerException at the
	 * assignment.
	 */
	public static void injectAccountSession(LoginManager2 instance,
			Provider<ShareStatus> accountSession) {
		instance.accountSession = accountSession.get();
	}
	
	public static void injectSessionStore(LoginManager2 instance,
			Provider<KeyValueStore> sessionStore) {
		instance.sessionStore = sessionStore.get();
	}
	
	public static void injectContext(LoginManager2 instance,
			Provider<Context> appContext) {
		instance.context = appContext.get();
	}
	
	/**
	 * Lazy variant: the provider is not called here, only wrapped.
	 */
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
	
	/**
	 * injectFacebook, injectTwitter and injectGoogle fill the facebookToken, twitterToken and
	 * googleToken fields, not the dialog Lazies.
	 */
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

package com.privetix.system.shareLogin;

import android.content.Context;

import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.storage.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class SessionInjector implements
		MembersInjector<LoginManager3> {
	private final Provider<ShareInfo> accountProvider;
	private final Provider<KeyValueStore> settingsProvider;
	private final Provider<Context> contextProvider;
	private final Provider<TextDialogHost> sessionProvider;
	private final Provider<TextDialog> prefsProvider;
	private final Provider<ActivityDialog> cacheProvider;
	private final Provider<ActivityDialog> storageProvider;
	private final Provider<ActivityDialog> httpProvider;
	private final Provider<MessageDialog> loginProvider;
	private final Provider<CookieSession> userProvider;

	public SessionInjector(Provider<ShareInfo> paramProvider,
			Provider<KeyValueStore> paramProvider1,
			Provider<Context> paramProvider2,
			Provider<TextDialogHost> paramProvider3,
			Provider<TextDialog> paramProvider4,
			Provider<ActivityDialog> paramProvider5,
			Provider<ActivityDialog> paramProvider6,
			Provider<ActivityDialog> paramProvider7,
			Provider<MessageDialog> paramProvider8,
			Provider<CookieSession> paramProvider9) {
		assert (paramProvider != null);
		this.accountProvider = paramProvider;
		assert (paramProvider1 != null);
		this.settingsProvider = paramProvider1;
		assert (paramProvider2 != null);
		this.contextProvider = paramProvider2;
		assert (paramProvider3 != null);
		this.sessionProvider = paramProvider3;
		assert (paramProvider4 != null);
		this.prefsProvider = paramProvider4;
		assert (paramProvider5 != null);
		this.cacheProvider = paramProvider5;
		assert (paramProvider6 != null);
		this.storageProvider = paramProvider6;
		assert (paramProvider7 != null);
		this.httpProvider = paramProvider7;
		assert (paramProvider8 != null);
		this.loginProvider = paramProvider8;
		assert (paramProvider9 != null);
		this.userProvider = paramProvider9;
	}

	public static MembersInjector<LoginManager3> create(
			Provider<ShareInfo> paramProvider,
			Provider<KeyValueStore> paramProvider1,
			Provider<Context> paramProvider2,
			Provider<TextDialogHost> paramProvider3,
			Provider<TextDialog> paramProvider4,
			Provider<ActivityDialog> paramProvider5,
			Provider<ActivityDialog> paramProvider6,
			Provider<ActivityDialog> paramProvider7,
			Provider<MessageDialog> paramProvider8,
			Provider<CookieSession> paramProvider9) {
		return new SessionInjector(paramProvider, paramProvider1,
				paramProvider2, paramProvider3, paramProvider4, paramProvider5,
				paramProvider6, paramProvider7, paramProvider8, paramProvider9);
	}

	@Override
	public void injectMembers(LoginManager3 paramLoginManager3) {
		if (paramLoginManager3 == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		paramLoginManager3.loginService = this.accountProvider.get();
		paramLoginManager3.userInfoStore = this.settingsProvider
				.get();
		paramLoginManager3.appContext = this.contextProvider.get();
		paramLoginManager3.accountLoginLazy = DoubleCheckLazy
				.create(this.sessionProvider);
		paramLoginManager3.deviceLoginLazy = DoubleCheckLazy
				.create(this.prefsProvider);
		paramLoginManager3.facebookLoginLazy = DoubleCheckLazy
				.create(this.cacheProvider);
		paramLoginManager3.twitterLoginLazy = DoubleCheckLazy
				.create(this.storageProvider);
		paramLoginManager3.googleLoginLazy = DoubleCheckLazy
				.create(this.httpProvider);
		paramLoginManager3.tokenLoginLazy = DoubleCheckLazy
				.create(this.loginProvider);
		paramLoginManager3.cookieSession = this.userProvider
				.get();
	}

	public static void injectSession(LoginManager3 paramLoginManager3,
			Provider<ShareInfo> paramProvider) {
		paramLoginManager3.loginService = paramProvider.get();
	}

	public static void injectSettings(LoginManager3 paramLoginManager3,
			Provider<KeyValueStore> paramProvider) {
		paramLoginManager3.userInfoStore = paramProvider.get();
	}

	public static void injectContext(LoginManager3 paramLoginManager3,
			Provider<Context> paramProvider) {
		paramLoginManager3.appContext = paramProvider.get();
	}

	public static void injectLazyAccount(LoginManager3 paramLoginManager3,
			Provider<TextDialogHost> paramProvider) {
		paramLoginManager3.accountLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectLazySession(LoginManager3 paramLoginManager3,
			Provider<TextDialog> paramProvider) {
		paramLoginManager3.deviceLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectLazyPrefs(LoginManager3 paramLoginManager3,
			Provider<ActivityDialog> paramProvider) {
		paramLoginManager3.facebookLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectLazyCache(LoginManager3 paramLoginManager3,
			Provider<ActivityDialog> paramProvider) {
		paramLoginManager3.twitterLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectLazyStorage(LoginManager3 paramLoginManager3,
			Provider<ActivityDialog> paramProvider) {
		paramLoginManager3.googleLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectLazyHttp(LoginManager3 paramLoginManager3,
			Provider<MessageDialog> paramProvider) {
		paramLoginManager3.tokenLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectLogin(LoginManager3 paramLoginManager3,
			Provider<CookieSession> paramProvider) {
		paramLoginManager3.cookieSession = paramProvider
				.get();
	}
}

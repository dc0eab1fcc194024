/*
 * Assigns the ten fields of a LoginManager3 from ten providers. injectMembers fetches the
 * ShareInfo, KeyValueStore, Context and CookieSession values at once. It wraps each of the six
 * dialog providers in DoubleCheckLazy, so no dialog object is built until the first get on its
 * lazy, which then returns that same object every time. Each static inject method sets one field
 * from a supplied provider, and create forwards its arguments to the constructor in the same
 * order.
 */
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
	private final Provider<ShareInfo> loginServiceProvider;
	private final Provider<KeyValueStore> userInfoStoreProvider;
	private final Provider<Context> contextProvider;
	private final Provider<TextDialogHost> accountLoginProvider;
	private final Provider<TextDialog> deviceLoginProvider;
	private final Provider<ActivityDialog> facebookLoginProvider;
	private final Provider<ActivityDialog> twitterLoginProvider;
	private final Provider<ActivityDialog> googleLoginProvider;
	private final Provider<MessageDialog> tokenLoginProvider;
	private final Provider<CookieSession> cookieSessionProvider;

	/**
	 * Three parameters share the ActivityDialog type, so only their position decides the target.
	 * The sixth, seventh and eighth arguments (paramProvider5, paramProvider6 and paramProvider7)
	 * feed the facebook, twitter and google lazies in that order, and swapping them still
	 * compiles.
	 */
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
		// These null checks run only with assertions enabled; with them off, a null provider is
		// accepted here.
		assert (paramProvider != null);
		this.loginServiceProvider = paramProvider;
		assert (paramProvider1 != null);
		this.userInfoStoreProvider = paramProvider1;
		assert (paramProvider2 != null);
		this.contextProvider = paramProvider2;
		assert (paramProvider3 != null);
		this.accountLoginProvider = paramProvider3;
		assert (paramProvider4 != null);
		this.deviceLoginProvider = paramProvider4;
		assert (paramProvider5 != null);
		this.facebookLoginProvider = paramProvider5;
		assert (paramProvider6 != null);
		this.twitterLoginProvider = paramProvider6;
		assert (paramProvider7 != null);
		this.googleLoginProvider = paramProvider7;
		assert (paramProvider8 != null);
		this.tokenLoginProvider = paramProvider8;
		assert (paramProvider9 != null);
		this.cookieSessionProvider = paramProvider9;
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
		// The null check comes before any assignment, so a null target is left untouched, while a
		// non-null target gets all ten fields overwritten.
		if (paramLoginManager3 == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// Eager fields: each get runs now, in this order, before any lazy is created.
		paramLoginManager3.loginService = this.loginServiceProvider.get();
		paramLoginManager3.userInfoStore = this.userInfoStoreProvider
				.get();
		paramLoginManager3.appContext = this.contextProvider.get();
		// The provider is wrapped, not called; the dialog object appears on the first get of this
		// lazy.
		paramLoginManager3.accountLoginLazy = DoubleCheckLazy
				.create(this.accountLoginProvider);
		paramLoginManager3.deviceLoginLazy = DoubleCheckLazy
				.create(this.deviceLoginProvider);
		// These three ActivityDialog lazies each wrap their own provider, so getting one does not
		// create the others.
		paramLoginManager3.facebookLoginLazy = DoubleCheckLazy
				.create(this.facebookLoginProvider);
		paramLoginManager3.twitterLoginLazy = DoubleCheckLazy
				.create(this.twitterLoginProvider);
		paramLoginManager3.googleLoginLazy = DoubleCheckLazy
				.create(this.googleLoginProvider);
		paramLoginManager3.tokenLoginLazy = DoubleCheckLazy
				.create(this.tokenLoginProvider);
		paramLoginManager3.cookieSession = this.cookieSessionProvider
				.get();
	}

	/**
	 * Each static setter replaces one field only, leaves the rest as they are, and does not
	 * null-check the target.
	 */
	public static void injectLoginService(LoginManager3 paramLoginManager3,
			Provider<ShareInfo> paramProvider) {
		paramLoginManager3.loginService = paramProvider.get();
	}

	public static void injectUserInfoStore(LoginManager3 paramLoginManager3,
			Provider<KeyValueStore> paramProvider) {
		paramLoginManager3.userInfoStore = paramProvider.get();
	}

	public static void injectContext(LoginManager3 paramLoginManager3,
			Provider<Context> paramProvider) {
		paramLoginManager3.appContext = paramProvider.get();
	}

	/**
	 * The lazy setters install a fresh DoubleCheckLazy on each call, so any object an earlier lazy
	 * already created is no longer reached through this field.
	 */
	public static void injectAccountLoginLazy(LoginManager3 paramLoginManager3,
			Provider<TextDialogHost> paramProvider) {
		paramLoginManager3.accountLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectDeviceLoginLazy(LoginManager3 paramLoginManager3,
			Provider<TextDialog> paramProvider) {
		paramLoginManager3.deviceLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectFacebookLoginLazy(LoginManager3 paramLoginManager3,
			Provider<ActivityDialog> paramProvider) {
		paramLoginManager3.facebookLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectTwitterLoginLazy(LoginManager3 paramLoginManager3,
			Provider<ActivityDialog> paramProvider) {
		paramLoginManager3.twitterLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectGoogleLoginLazy(LoginManager3 paramLoginManager3,
			Provider<ActivityDialog> paramProvider) {
		paramLoginManager3.googleLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectTokenLoginLazy(LoginManager3 paramLoginManager3,
			Provider<MessageDialog> paramProvider) {
		paramLoginManager3.tokenLoginLazy = DoubleCheckLazy
				.create(paramProvider);
	}

	/**
	 * Calls the provider right away, as injectMembers does for this field.
	 */
	public static void injectCookieSession(LoginManager3 paramLoginManager3,
			Provider<CookieSession> paramProvider) {
		paramLoginManager3.cookieSession = paramProvider
				.get();
	}
}

/*
 * Assigns the five package-private fields of a LoginManager from five providers. injectMembers
 * takes a value from each provider at injection time, except the ShareHandler provider. That one
 * is wrapped in DoubleCheckLazy, so the handler is created on the first get and reused afterwards.
 * Each static inject method sets a single field from a caller-supplied provider, and create is a
 * static shortcut for the constructor.
 */
package com.privetix.system.shareLogin;

import android.content.Context;

import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.share.ShareHandler;
import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.storage.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class LoginManagerInjector implements
		MembersInjector<LoginManager> {
	private final Provider<ShareInfo> userSessionProvider;
	private final Provider<KeyValueStore> settingsProvider;
	private final Provider<Context> contextProvider;
	private final Provider<ShareHandler> registerRequestProvider;
	private final Provider<CookieSession> cookieSessionProvider;

	public LoginManagerInjector(Provider<ShareInfo> paramProvider,
			Provider<KeyValueStore> paramProvider1,
			Provider<Context> paramProvider2,
			Provider<ShareHandler> paramProvider3,
			Provider<CookieSession> paramProvider4) {
		// These asserts check for null only when the JVM runs with assertions enabled.
		assert (paramProvider != null);
		this.userSessionProvider = paramProvider;
		assert (paramProvider1 != null);
		this.settingsProvider = paramProvider1;
		assert (paramProvider2 != null);
		this.contextProvider = paramProvider2;
		assert (paramProvider3 != null);
		this.registerRequestProvider = paramProvider3;
		assert (paramProvider4 != null);
		this.cookieSessionProvider = paramProvider4;
	}

	public static MembersInjector<LoginManager> create(
			Provider<ShareInfo> paramProvider,
			Provider<KeyValueStore> paramProvider1,
			Provider<Context> paramProvider2,
			Provider<ShareHandler> paramProvider3,
			Provider<CookieSession> paramProvider4) {
		return new LoginManagerInjector(paramProvider, paramProvider1,
				paramProvider2, paramProvider3, paramProvider4);
	}

	@Override
	public void injectMembers(LoginManager paramLoginManager) {
		// A null target is rejected before any field is written.
		if (paramLoginManager == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		paramLoginManager.userSession = this.userSessionProvider
				.get();
		paramLoginManager.storage = this.settingsProvider.get();
		paramLoginManager.appContext = this.contextProvider.get();
		// Only this field is lazy; the provider is wrapped here, not called.
		paramLoginManager.registerRequest = DoubleCheckLazy
				.create(this.registerRequestProvider);
		paramLoginManager.cookieSession = this.cookieSessionProvider.get();
	}

	/**
	 * Despite its name, this sets the userSession field. None of these static setters checks the
	 * target for null, so a null manager throws NullPointerException on the assignment.
	 */
	public static void injectLoginRequest(LoginManager paramLoginManager,
			Provider<ShareInfo> paramProvider) {
		paramLoginManager.userSession = paramProvider.get();
	}

	public static void injectStorage(LoginManager paramLoginManager,
			Provider<KeyValueStore> paramProvider) {
		paramLoginManager.storage = paramProvider.get();
	}

	public static void injectContext(LoginManager paramLoginManager,
			Provider<Context> paramProvider) {
		paramLoginManager.appContext = paramProvider.get();
	}

	/**
	 * Wraps the provider the same way injectMembers does, so each call installs a new Lazy that
	 * has not yet created a handler.
	 */
	public static void injectLazyRequest(LoginManager paramLoginManager,
			Provider<ShareHandler> paramProvider) {
		paramLoginManager.registerRequest = DoubleCheckLazy
				.create(paramProvider);
	}

	public static void injectCookieSession(LoginManager paramLoginManager,
			Provider<CookieSession> paramProvider) {
		paramLoginManager.cookieSession = paramProvider.get();
	}
}

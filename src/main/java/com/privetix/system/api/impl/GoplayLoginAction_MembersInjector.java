/*
 * Fills each @Inject field of a GoplayLoginAction from thirteen Providers passed to the
 * constructor. injectMembers resolves the plain dependencies at once with get(), but it wraps each
 * loginer provider in DoubleCheckLazy, so a loginer is built only when its Lazy is first read. The
 * static inject methods set one field each in the same way. Providers are matched to fields by
 * argument position, not by qualifier.
 */
package com.privetix.system.api.impl;

import android.content.Context;

import com.privetix.system.beans.account.IGoplayAccount;
import com.privetix.system.beans.account3rd.IAccount3rd;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class GoplayLoginAction_MembersInjector implements MembersInjector<GoplayLoginAction> {
  /**
   * There is one provider per injected field. The three ILoginerBy3rd and the three IAccount3rd
   * providers share a type, so only the constructor argument order decides which platform field
   * each fills. Swapping two of them would, for example, give the Facebook field the Twitter
   * loginer.
   */
  private final Provider<IGoplayAccount> goplayAccountProvider;
  private final Provider<IAppshare> appshareProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ILoginer> iLoginerProvider;
  private final Provider<ILoginerByAndroidId> iLoginerByAndroidIdProvider;
  private final Provider<ILoginerBy3rd> iLoginerFacebookProvider;
  private final Provider<ILoginerBy3rd> iLoginerTwitterProvider;
  private final Provider<ILoginerBy3rd> iLoginerGoogleProvider;
  private final Provider<ILoginerByToken> iLoginerTokenProvider;
  private final Provider<ICookieManager> cookieManagerProvider;
  private final Provider<IAccount3rd> facebook3rdProvider;
  private final Provider<IAccount3rd> twitter3rdProvider;
  private final Provider<IAccount3rd> google3rdProvider;

  /**
   * These null checks run only when the JVM has assertions enabled; otherwise a null provider is
   * stored as it is.
   */
  public GoplayLoginAction_MembersInjector(Provider<IGoplayAccount> goplayAccountProvider, Provider<IAppshare> appshareProvider, Provider<Context> contextProvider, Provider<ILoginer> iLoginerProvider, Provider<ILoginerByAndroidId> iLoginerByAndroidIdProvider, Provider<ILoginerBy3rd> iLoginerFacebookProvider, Provider<ILoginerBy3rd> iLoginerTwitterProvider, Provider<ILoginerBy3rd> iLoginerGoogleProvider, Provider<ILoginerByToken> iLoginerTokenProvider, Provider<ICookieManager> cookieManagerProvider, Provider<IAccount3rd> facebook3rdProvider, Provider<IAccount3rd> twitter3rdProvider, Provider<IAccount3rd> google3rdProvider) {  
    assert goplayAccountProvider != null;
    this.goplayAccountProvider = goplayAccountProvider;
    assert appshareProvider != null;
    this.appshareProvider = appshareProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert iLoginerProvider != null;
    this.iLoginerProvider = iLoginerProvider;
    assert iLoginerByAndroidIdProvider != null;
    this.iLoginerByAndroidIdProvider = iLoginerByAndroidIdProvider;
    assert iLoginerFacebookProvider != null;
    this.iLoginerFacebookProvider = iLoginerFacebookProvider;
    assert iLoginerTwitterProvider != null;
    this.iLoginerTwitterProvider = iLoginerTwitterProvider;
    assert iLoginerGoogleProvider != null;
    this.iLoginerGoogleProvider = iLoginerGoogleProvider;
    assert iLoginerTokenProvider != null;
    this.iLoginerTokenProvider = iLoginerTokenProvider;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
    assert facebook3rdProvider != null;
    this.facebook3rdProvider = facebook3rdProvider;
    assert twitter3rdProvider != null;
    this.twitter3rdProvider = twitter3rdProvider;
    assert google3rdProvider != null;
    this.google3rdProvider = google3rdProvider;
  }

  /**
   * A null target is rejected before any provider is touched.
   */
  @Override
  public void injectMembers(GoplayLoginAction instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Plain fields call get() now, so each provider creates or returns its object at injection
    // time; whether that object is shared depends on the provider.
    instance.goplayAccount = goplayAccountProvider.get();
    instance.appshare = appshareProvider.get();
    instance.context = contextProvider.get();
    // Loginers are not resolved here. DoubleCheckLazy defers the provider call to the first
    // Lazy.get() and returns the cached value afterward.
    instance.lazyILoginer = DoubleCheckLazy.create(iLoginerProvider);
    instance.lazyILoginerByAndroidId = DoubleCheckLazy.create(iLoginerByAndroidIdProvider);
    instance.lazyILoginerFacebook = DoubleCheckLazy.create(iLoginerFacebookProvider);
    instance.lazyILoginerTwitter = DoubleCheckLazy.create(iLoginerTwitterProvider);
    instance.lazyILoginerGoogle = DoubleCheckLazy.create(iLoginerGoogleProvider);
    instance.lazyILoginerToken = DoubleCheckLazy.create(iLoginerTokenProvider);
    instance.cookieManager = cookieManagerProvider.get();
    instance.facebook3rd = facebook3rdProvider.get();
    instance.twitter3rd = twitter3rdProvider.get();
    instance.google3rd = google3rdProvider.get();
  }

  /**
   * Takes the same arguments as the constructor, in the same order: the platform providers run
   * Facebook, Twitter, Google for both the loginers and the accounts.
   */
  public static MembersInjector<GoplayLoginAction> create(Provider<IGoplayAccount> goplayAccountProvider, Provider<IAppshare> appshareProvider, Provider<Context> contextProvider, Provider<ILoginer> iLoginerProvider, Provider<ILoginerByAndroidId> iLoginerByAndroidIdProvider, Provider<ILoginerBy3rd> iLoginerFacebookProvider, Provider<ILoginerBy3rd> iLoginerTwitterProvider, Provider<ILoginerBy3rd> iLoginerGoogleProvider, Provider<ILoginerByToken> iLoginerTokenProvider, Provider<ICookieManager> cookieManagerProvider, Provider<IAccount3rd> facebook3rdProvider, Provider<IAccount3rd> twitter3rdProvider, Provider<IAccount3rd> google3rdProvider) {    
    return new GoplayLoginAction_MembersInjector(goplayAccountProvider, appshareProvider, contextProvider, iLoginerProvider, iLoginerByAndroidIdProvider, iLoginerFacebookProvider, iLoginerTwitterProvider, iLoginerGoogleProvider, iLoginerTokenProvider, cookieManagerProvider, facebook3rdProvider, twitter3rdProvider, google3rdProvider);
  }

  /**
   * Each static inject method sets one field from its provider, and none checks the instance for
   * null.
   */
  public static void injectGoplayAccount(GoplayLoginAction instance, Provider<IGoplayAccount> goplayAccountProvider) {
    instance.goplayAccount = goplayAccountProvider.get();
  }

  public static void injectAppshare(GoplayLoginAction instance, Provider<IAppshare> appshareProvider) {
    instance.appshare = appshareProvider.get();
  }

  public static void injectContext(GoplayLoginAction instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Each call makes a new DoubleCheckLazy wrapper, so calling it again drops any loginer cached by
   * the earlier wrapper.
   */
  public static void injectLazyILoginer(GoplayLoginAction instance, Provider<ILoginer> iLoginerProvider) {
    instance.lazyILoginer = DoubleCheckLazy.create(iLoginerProvider);
  }

  public static void injectLazyILoginerByAndroidId(GoplayLoginAction instance, Provider<ILoginerByAndroidId> iLoginerByAndroidIdProvider) {
    instance.lazyILoginerByAndroidId = DoubleCheckLazy.create(iLoginerByAndroidIdProvider);
  }

  /**
   * The three platform loginer setters take the same type, so only the caller decides which
   * platform's provider each receives.
   */
  public static void injectLazyILoginerFacebook(GoplayLoginAction instance, Provider<ILoginerBy3rd> iLoginerFacebookProvider) {
    instance.lazyILoginerFacebook = DoubleCheckLazy.create(iLoginerFacebookProvider);
  }

  public static void injectLazyILoginerTwitter(GoplayLoginAction instance, Provider<ILoginerBy3rd> iLoginerTwitterProvider) {
    instance.lazyILoginerTwitter = DoubleCheckLazy.create(iLoginerTwitterProvider);
  }

  public static void injectLazyILoginerGoogle(GoplayLoginAction instance, Provider<ILoginerBy3rd> iLoginerGoogleProvider) {
    instance.lazyILoginerGoogle = DoubleCheckLazy.create(iLoginerGoogleProvider);
  }

  public static void injectLazyILoginerToken(GoplayLoginAction instance, Provider<ILoginerByToken> iLoginerTokenProvider) {
    instance.lazyILoginerToken = DoubleCheckLazy.create(iLoginerTokenProvider);
  }

  public static void injectCookieManager(GoplayLoginAction instance, Provider<ICookieManager> cookieManagerProvider) {
    instance.cookieManager = cookieManagerProvider.get();
  }

  /**
   * The account setters resolve their provider at once, like the other plain fields.
   */
  public static void injectFacebook3rd(GoplayLoginAction instance, Provider<IAccount3rd> facebook3rdProvider) {
    instance.facebook3rd = facebook3rdProvider.get();
  }

  public static void injectTwitter3rd(GoplayLoginAction instance, Provider<IAccount3rd> twitter3rdProvider) {
    instance.twitter3rd = twitter3rdProvider.get();
  }

  public static void injectGoogle3rd(GoplayLoginAction instance, Provider<IAccount3rd> google3rdProvider) {
    instance.google3rd = google3rdProvider.get();
  }
}

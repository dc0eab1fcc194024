/*
 * Fills the injected fields of a PrivetixLoginAction from ten providers. The factory calls
 * injectMembers right after construction. Direct fields receive their values at injection time.
 * Lazy fields are wrapped in DoubleCheckLazy, so their provider is called on the first get() and
 * that result is reused afterwards. The static inject methods set one field each from a given
 * provider, with the same behaviour as the matching line in injectMembers.
 */
package com.privetix.system.api.impl;

import android.content.Context;

import com.privetix.system.beans.account.IPrivetixAccount;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class PrivetixLoginAction_MembersInjector
    implements MembersInjector<PrivetixLoginAction> {
  /**
   * The providers are kept for the injector's lifetime, and each injectMembers call draws new
   * values or Lazy wrappers from them.
   */
  private final Provider<IPrivetixAccount> privetixAccountProvider;
  private final Provider<IAppshare> appshareProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ILoginer> iLoginerProvider;
  private final Provider<ILoginerByAndroidId> iLoginerByAndroidIdProvider;
  /**
   * These three providers share one type, so only their argument position tells them apart.
   * Swapping two of them in create or the constructor would give a field another platform's
   * loginer without any error.
   */
  private final Provider<ILoginerBy3rd> iLoginerFacebookProvider;
  private final Provider<ILoginerBy3rd> iLoginerTwitterProvider;
  private final Provider<ILoginerBy3rd> iLoginerGoogleProvider;
  private final Provider<ILoginerByToken> iLoginerTokenProvider;
  private final Provider<ICookieManager> cookieManagerProvider;

  public PrivetixLoginAction_MembersInjector(
      Provider<IPrivetixAccount> privetixAccountProvider,
      Provider<IAppshare> appshareProvider,
      Provider<Context> contextProvider,
      Provider<ILoginer> iLoginerProvider,
      Provider<ILoginerByAndroidId> iLoginerByAndroidIdProvider,
      Provider<ILoginerBy3rd> iLoginerFacebookProvider,
      Provider<ILoginerBy3rd> iLoginerTwitterProvider,
      Provider<ILoginerBy3rd> iLoginerGoogleProvider,
      Provider<ILoginerByToken> iLoginerTokenProvider,
      Provider<ICookieManager> cookieManagerProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // and fails later with a NullPointerException when get() is called.
    assert privetixAccountProvider != null;
    this.privetixAccountProvider = privetixAccountProvider;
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
  }

  /**
   * The parameters follow the constructor order exactly, so callers must pass the three same-typed
   * loginer providers in that order too.
   */
  public static MembersInjector<PrivetixLoginAction> create(
      Provider<IPrivetixAccount> privetixAccountProvider,
      Provider<IAppshare> appshareProvider,
      Provider<Context> contextProvider,
      Provider<ILoginer> iLoginerProvider,
      Provider<ILoginerByAndroidId> iLoginerByAndroidIdProvider,
      Provider<ILoginerBy3rd> iLoginerFacebookProvider,
      Provider<ILoginerBy3rd> iLoginerTwitterProvider,
      Provider<ILoginerBy3rd> iLoginerGoogleProvider,
      Provider<ILoginerByToken> iLoginerTokenProvider,
      Provider<ICookieManager> cookieManagerProvider) {  
    return new PrivetixLoginAction_MembersInjector(
        privetixAccountProvider, 
        appshareProvider, 
        contextProvider, 
        iLoginerProvider, 
        iLoginerByAndroidIdProvider, 
        iLoginerFacebookProvider, 
        iLoginerTwitterProvider, 
        iLoginerGoogleProvider, 
        iLoginerTokenProvider, 
        cookieManagerProvider);
  }

  @Override
  public void injectMembers(PrivetixLoginAction instance) {  
    // The null check is explicit, so this rule holds even when assertions are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Account, app-share, context and cookie-manager providers are called now, so their objects
    // exist as soon as injection returns.
    instance.privetixAccount = privetixAccountProvider.get();    
    instance.appshare = appshareProvider.get();    
    instance.context = contextProvider.get();    
    // Wrapping in DoubleCheckLazy postpones the provider call until the field's first get(). A
    // loginer that is never used is never created.
    instance.lazyILoginer = DoubleCheckLazy.create(iLoginerProvider);  
    instance.lazyILoginerByAndroidId = DoubleCheckLazy.create(iLoginerByAndroidIdProvider);  
    instance.lazyILoginerFacebook = DoubleCheckLazy.create(iLoginerFacebookProvider);  
    instance.lazyILoginerTwitter = DoubleCheckLazy.create(iLoginerTwitterProvider);  
    instance.lazyILoginerGoogle = DoubleCheckLazy.create(iLoginerGoogleProvider);  
    instance.lazyILoginerToken = DoubleCheckLazy.create(iLoginerTokenProvider);  
    instance.cookieManager = cookieManagerProvider.get();  
  }

  /**
   * The static setters do not check instance for null, so a null instance fails with a
   * NullPointerException on the field assignment.
   */
  public static void injectPrivetixAccount(PrivetixLoginAction instance,
      Provider<IPrivetixAccount> privetixAccountProvider) {
    instance.privetixAccount = privetixAccountProvider.get();
  }

  public static void injectAppshare(PrivetixLoginAction instance,
      Provider<IAppshare> appshareProvider) {
    instance.appshare = appshareProvider.get();
  }

  public static void injectContext(PrivetixLoginAction instance,
      Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Each call wraps the provider in a new DoubleCheckLazy, so any loginer already cached by the
   * previous wrapper is no longer returned.
   */
  public static void injectLazyILoginer(PrivetixLoginAction instance,
      Provider<ILoginer> lazyILoginerProvider) {
    instance.lazyILoginer = DoubleCheckLazy.create(lazyILoginerProvider);
  }

  public static void injectLazyILoginerByAndroidId(PrivetixLoginAction instance,
      Provider<ILoginerByAndroidId> lazyILoginerByAndroidIdProvider) {
    instance.lazyILoginerByAndroidId = DoubleCheckLazy.create(lazyILoginerByAndroidIdProvider);
  }

  public static void injectLazyILoginerFacebook(PrivetixLoginAction instance,
      Provider<ILoginerBy3rd> lazyILoginerFacebookProvider) {
    instance.lazyILoginerFacebook = DoubleCheckLazy.create(lazyILoginerFacebookProvider);
  }

  public static void injectLazyILoginerTwitter(PrivetixLoginAction instance,
      Provider<ILoginerBy3rd> lazyILoginerTwitterProvider) {
    instance.lazyILoginerTwitter = DoubleCheckLazy.create(lazyILoginerTwitterProvider);
  }

  public static void injectLazyILoginerGoogle(PrivetixLoginAction instance,
      Provider<ILoginerBy3rd> lazyILoginerGoogleProvider) {
    instance.lazyILoginerGoogle = DoubleCheckLazy.create(lazyILoginerGoogleProvider);
  }

  public static void injectLazyILoginerToken(PrivetixLoginAction instance,
      Provider<ILoginerByToken> lazyILoginerTokenProvider) {
    instance.lazyILoginerToken = DoubleCheckLazy.create(lazyILoginerTokenProvider);
  }

  public static void injectCookieManager(PrivetixLoginAction instance,
      Provider<ICookieManager> cookieManagerProvider) {
    instance.cookieManager = cookieManagerProvider.get();
  }
}

/*
 * Serves a PrivetixRegisterAction that needs an account, an app-share object, an Android Context,
 * a cookie manager and a lazily built register-by-Android-id helper. create and the constructor
 * only store the five providers. The work happens in injectMembers or in the per-field static
 * inject methods, which do the same assignment for a single field.
 */
package com.privetix.system.api.impl;

import android.content.Context;

import com.privetix.system.beans.account.IPrivetixAccount;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.register.IRegisterByAndroidId;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

/**
 * Fills the injected fields of an PrivetixRegisterAction that was constructed elsewhere. The
 * providers are kept, and each injectMembers call asks them again, so each instance gets whatever
 * the providers hand out at that moment.
 */
public final class PrivetixRegisterAction_MembersInjector
    implements MembersInjector<PrivetixRegisterAction> {
  /**
   * Each field pairs with one constructor argument by position; the five types all differ, so a
   * misordered call fails to compile rather than crossing fields.
   */
  private final Provider<IPrivetixAccount> privetixAccountProvider;

  private final Provider<IAppshare> appshareProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IRegisterByAndroidId> iRegisterByAndroidIdProvider;

  private final Provider<ICookieManager> cookieManagerProvider;

  public PrivetixRegisterAction_MembersInjector(
      Provider<IPrivetixAccount> privetixAccountProvider,
      Provider<IAppshare> appshareProvider,
      Provider<Context> contextProvider,
      Provider<IRegisterByAndroidId> iRegisterByAndroidIdProvider,
      Provider<ICookieManager> cookieManagerProvider) {  
    // The asserts take effect only with Java assertions enabled; without them a null provider is
    // kept, and the failure moves to the first get().
    assert privetixAccountProvider != null;
    this.privetixAccountProvider = privetixAccountProvider;  
    assert appshareProvider != null;
    this.appshareProvider = appshareProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert iRegisterByAndroidIdProvider != null;
    this.iRegisterByAndroidIdProvider = iRegisterByAndroidIdProvider;  
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static MembersInjector<PrivetixRegisterAction> create(
      Provider<IPrivetixAccount> privetixAccountProvider,
      Provider<IAppshare> appshareProvider,
      Provider<Context> contextProvider,
      Provider<IRegisterByAndroidId> iRegisterByAndroidIdProvider,
      Provider<ICookieManager> cookieManagerProvider) {
    return new PrivetixRegisterAction_MembersInjector(
        privetixAccountProvider, appshareProvider, contextProvider, iRegisterByAndroidIdProvider, cookieManagerProvider);
  }

  @Override
  public void injectMembers(PrivetixRegisterAction instance) {
    // A null target is rejected before any provider is called, so a failed call consumes nothing
    // from the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field except lazyIRegisterByAndroidId is resolved immediately. The
    // register-by-Android-id object is wrapped in a DoubleCheckLazy, so its provider is not called
    // until the first get(), and then at most once per injected instance.
    instance.privetixAccount = privetixAccountProvider.get();    instance.appshare = appshareProvider.get();    instance.context = contextProvider.get();    instance.lazyIRegisterByAndroidId = DoubleCheckLazy.create(iRegisterByAndroidIdProvider);    instance.cookieManager = cookieManagerProvider.get();  }

  /**
   * The static injectors set a single field by the same rule injectMembers uses for it, for
   * callers that inject fields one by one.
   */
  public static void injectPrivetixAccount(PrivetixRegisterAction instance, Provider<IPrivetixAccount> privetixAccountProvider) {
    instance.privetixAccount = privetixAccountProvider.get();
  }

  public static void injectAppshare(PrivetixRegisterAction instance, Provider<IAppshare> appshareProvider) {
    instance.appshare = appshareProvider.get();
  }

  public static void injectContext(PrivetixRegisterAction instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Each call wraps the provider in a new DoubleCheckLazy, so an object cached by an earlier
   * wrapper is dropped from this field, and the next get() calls the provider again.
   */
  public static void injectLazyIRegisterByAndroidId(PrivetixRegisterAction instance, Provider<IRegisterByAndroidId> iRegisterByAndroidIdProvider) {
    instance.lazyIRegisterByAndroidId = DoubleCheckLazy.create(iRegisterByAndroidIdProvider);
  }

  public static void injectCookieManager(PrivetixRegisterAction instance, Provider<ICookieManager> cookieManagerProvider) {
    instance.cookieManager = cookieManagerProvider.get();
  }
}

/*
 * Dagger factory for the Privetix cookie binding. get() takes a PrivetixCookieManager from the
 * provider, passes it through the module's provideCookieManager, and throws if the result is null.
 * Instances are obtained through create().
 */
package com.privetix.system.beans.cookie.module;

import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.cookie.impl.PrivetixCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivetixCookieManagerModule_ProvideCookieManagerFactory implements Factory<ICookieManager> {
  private final PrivetixCookieManagerModule module;
  private final Provider<PrivetixCookieManager> cookieManagerProvider;

  public PrivetixCookieManagerModule_ProvideCookieManagerFactory(
      PrivetixCookieManagerModule module,
      Provider<PrivetixCookieManager> cookieManagerProvider) {  
    // The asserts are checked only with assertions enabled, so in normal runs a null module or
    // provider is stored without a check.
    assert module != null;
    this.module = module;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public ICookieManager get() {  
    // Every call asks the provider again, and a null result from the module ends in a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCookieManager(cookieManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICookieManager> create(
      PrivetixCookieManagerModule module,
      Provider<PrivetixCookieManager> cookieManagerProvider) {  
    return new PrivetixCookieManagerModule_ProvideCookieManagerFactory(module, cookieManagerProvider);
  }
}

/*
 * Dagger factory for the Goplay cookie binding. get() asks the provider for a GoplayCookieManager,
 * hands it to the module's provideCookieManager, and rejects a null result, so callers never
 * receive a null ICookieManager. Instances are built through create().
 */
package com.privetix.system.beans.cookie.module;

import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.cookie.impl.GoplayCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayCookieManagerModule_ProvideCookieManagerFactory implements Factory<ICookieManager> {
  private final GoplayCookieManagerModule module;
  private final Provider<GoplayCookieManager> cookieManagerProvider;

  public GoplayCookieManagerModule_ProvideCookieManagerFactory(
      GoplayCookieManagerModule module,
      Provider<GoplayCookieManager> cookieManagerProvider) {  
    // These asserts run only when the JVM has assertions enabled, so in normal runs a null
    // argument is stored without a check.
    assert module != null;
    this.module = module;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public ICookieManager get() {  
    // Throws NullPointerException with this message if the module returns null. Each call asks the
    // provider again.
    return Preconditions.checkNotNull(
        module.provideCookieManager(cookieManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICookieManager> create(
      GoplayCookieManagerModule module,
      Provider<GoplayCookieManager> cookieManagerProvider) {  
    return new GoplayCookieManagerModule_ProvideCookieManagerFactory(module, cookieManagerProvider);
  }
}

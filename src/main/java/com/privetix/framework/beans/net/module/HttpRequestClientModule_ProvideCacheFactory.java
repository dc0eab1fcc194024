/*
 * Factory for the ICache binding. It passes the CacheImpl from its provider through
 * HttpRequestClientModule.provideCache. Every get() asks the provider again, so caching depends on
 * how this factory is wrapped.
 */
package com.privetix.framework.beans.net.module;

import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.impl.CacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpRequestClientModule_ProvideCacheFactory implements Factory<ICache> {
  private final HttpRequestClientModule module;
  private final Provider<CacheImpl> cacheProvider;

  /**
   * The asserts are checked only when assertions are enabled.
   */
  public HttpRequestClientModule_ProvideCacheFactory(HttpRequestClientModule module, Provider<CacheImpl> cacheProvider) {  
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override 
  public ICache get() {  
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCache(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICache> create(HttpRequestClientModule module, Provider<CacheImpl> cacheProvider) {  
    return new HttpRequestClientModule_ProvideCacheFactory(module, cacheProvider);
  }
}

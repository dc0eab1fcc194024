/*
 * Sets the context and HTTP client fields that GoplayCookieManager inherits from AbsCookieManager,
 * drawing a value from each provider on every injectMembers call. It matches
 * AbsCookieManager_MembersInjector because the subclass adds no injected fields of its own.
 * GoplayCookieManager_Factory runs it right after construction.
 */
package com.privetix.system.beans.cookie.impl;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayCookieManager_MembersInjector
    implements MembersInjector<GoplayCookieManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IHttpRequestClient> httpRequestClientProvider;

  public GoplayCookieManager_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IHttpRequestClient> httpRequestClientProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpRequestClientProvider != null;
    this.httpRequestClientProvider = httpRequestClientProvider;
  }

  public static MembersInjector<GoplayCookieManager> create(
      Provider<Context> contextProvider,
      Provider<IHttpRequestClient> httpRequestClientProvider) {
    return new GoplayCookieManager_MembersInjector(contextProvider, httpRequestClientProvider);
  }

  @Override
  public void injectMembers(GoplayCookieManager instance) {
    // A null instance throws at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.httpRequestClient = httpRequestClientProvider.get();
  }
}

/*
 * Fills the two injected fields of an AbsCookieManager from providers. It writes them directly,
 * because the fields are package-private and the injector sits in the same package. injectMembers
 * sets the context first and then the HTTP client, asking each provider again on every call. The
 * static helpers set one field each and skip the null check on the instance.
 */
package com.privetix.system.beans.cookie.impl;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsCookieManager_MembersInjector implements MembersInjector<AbsCookieManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IHttpRequestClient> httpRequestClientProvider;

  public AbsCookieManager_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IHttpRequestClient> httpRequestClientProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpRequestClientProvider != null;
    this.httpRequestClientProvider = httpRequestClientProvider;
  }

  public static MembersInjector<AbsCookieManager> create(
      Provider<Context> contextProvider,
      Provider<IHttpRequestClient> httpRequestClientProvider) {
    return new AbsCookieManager_MembersInjector(contextProvider, httpRequestClientProvider);
  }

  @Override
  public void injectMembers(AbsCookieManager instance) {
    // Rejects null up front, so the failure names its cause instead of surfacing as a bare
    // field-write exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.httpRequestClient = httpRequestClientProvider.get();
  }

  public static void injectContext(
      AbsCookieManager instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectHttpRequestClient(
      AbsCookieManager instance, Provider<IHttpRequestClient> httpRequestClientProvider) {
    instance.httpRequestClient = httpRequestClientProvider.get();
  }
}

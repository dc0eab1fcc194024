/*
 * Dagger factory for the IHttpRequestClient binding named "sync". Each get() reads the context and
 * user agent from their providers and passes them to proviceSyncHttpRequestClient. Repeated calls
 * create new clients unless a scoped provider wraps this factory.
 */
package com.privetix.framework.beans.net.module;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpRequestClientModule_ProviceSyncHttpRequestClientFactory implements Factory<IHttpRequestClient> {
  private final HttpRequestClientModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> userAgentProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise null arguments are stored as
   * given.
   */
  public HttpRequestClientModule_ProviceSyncHttpRequestClientFactory(HttpRequestClientModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override 
  public IHttpRequestClient get() {  
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.proviceSyncHttpRequestClient(contextProvider.get(), userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHttpRequestClient> create(HttpRequestClientModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    return new HttpRequestClientModule_ProviceSyncHttpRequestClientFactory(module, contextProvider, userAgentProvider);
  }
}

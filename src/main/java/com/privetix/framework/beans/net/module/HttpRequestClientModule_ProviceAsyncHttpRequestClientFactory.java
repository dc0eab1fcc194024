/*
 * Dagger factory for the unqualified IHttpRequestClient binding. It holds the module plus
 * providers for the context and the user agent. Each get() takes fresh values from both providers
 * and passes them to proviceAsyncHttpRequestClient. It does no caching itself, so a single
 * instance only results when it is wrapped in a scoped provider.
 */
package com.privetix.framework.beans.net.module;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpRequestClientModule_ProviceAsyncHttpRequestClientFactory implements Factory<IHttpRequestClient> {
  private final HttpRequestClientModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> userAgentProvider;

  /**
   * The asserts check arguments only when the JVM runs with assertions enabled.
   */
  public HttpRequestClientModule_ProviceAsyncHttpRequestClientFactory(HttpRequestClientModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override 
  public IHttpRequestClient get() {  
    // If the module returns a null client, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.proviceAsyncHttpRequestClient(contextProvider.get(), userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHttpRequestClient> create(HttpRequestClientModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    return new HttpRequestClientModule_ProviceAsyncHttpRequestClientFactory(module, contextProvider, userAgentProvider);
  }
}

/*
 * Turns PaidashiCoreModule.proviceHttpRequestClient into a Dagger Factory for IHttpRequestClient.
 * Each get() pulls a Context and the user-agent String from their providers, and the module uses
 * them to build and configure a client.
 */
package com.privetix.paidashicore.controller.module;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaidashiCoreModule_ProviceHttpRequestClientFactory implements Factory<IHttpRequestClient> {
  private final PaidashiCoreModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> userAgentProvider;

  public PaidashiCoreModule_ProviceHttpRequestClientFactory(PaidashiCoreModule module,
      Provider<Context> contextProvider,
      Provider<String> userAgentProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    // With assertions disabled, these checks do nothing, and a null provider leads to a
    // NullPointerException in get() instead.
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override 
  public IHttpRequestClient get() {
    // Both providers are read on every call, in argument order, context first and user agent
    // second. A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.proviceHttpRequestClient(contextProvider.get(), userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHttpRequestClient> create(PaidashiCoreModule module,
      Provider<Context> contextProvider,
      Provider<String> userAgentProvider) {
    return new PaidashiCoreModule_ProviceHttpRequestClientFactory(module, contextProvider, userAgentProvider);
  }
}

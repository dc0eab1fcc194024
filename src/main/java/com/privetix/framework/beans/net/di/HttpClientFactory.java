package com.privetix.framework.beans.net.di;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the unnamed SimpleHttpClient binding. On each get() it resolves a Context and
 * the user-agent string from their providers and passes both to NetModule.provideHttpClient. The
 * factory holds no instance of its own, so any sharing depends on the providers and the scope
 * around it.
 */
public final class HttpClientFactory implements Factory<SimpleHttpClient> {
  private final NetModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> userAgentProvider;

  public HttpClientFactory(
      NetModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    // Assertions are usually off at runtime; a null provider would then fail inside get() instead.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override 
  public SimpleHttpClient get() {  
    // Both providers are resolved on every call, with the Context first and the user agent second.
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpClient(contextProvider.get(), userAgentProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleHttpClient> create(
      NetModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    return new HttpClientFactory(module, contextProvider, userAgentProvider);
  }
}

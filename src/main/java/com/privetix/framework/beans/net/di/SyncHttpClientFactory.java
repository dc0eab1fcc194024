package com.privetix.framework.beans.net.di;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the SimpleHttpClient qualified as "sync". It resolves a Context and the
 * user-agent string on each get() and passes them to NetModule.provideSyncHttpClient. It keeps no
 * instance, so reuse comes from the surrounding scope, not from this class.
 */
public final class SyncHttpClientFactory implements Factory<SimpleHttpClient> {
  private final NetModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> userAgentProvider;

  public SyncHttpClientFactory(
      NetModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider fails later during
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override 
  public SimpleHttpClient get() {  
    // The Context provider is resolved first, then the user agent. A null client throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSyncHttpClient(contextProvider.get(), userAgentProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleHttpClient> create(
      NetModule module, Provider<Context> contextProvider, Provider<String> userAgentProvider) {  
    return new SyncHttpClientFactory(module, contextProvider, userAgentProvider);
  }
}

package com.privetix.system.module;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivetixNetModule_ProvideHttpRequestClientFactory implements Factory<IHttpRequestClient> {
  private final Provider<SimpleHttpClient> httpClientProvider;

  public PrivetixNetModule_ProvideHttpRequestClientFactory(Provider<SimpleHttpClient> httpClientProvider) {
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public IHttpRequestClient get() {
    return Preconditions.checkNotNull(
        PrivetixNetModule.provideHttpRequestClient(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHttpRequestClient> create(Provider<SimpleHttpClient> httpClientProvider) {
    return new PrivetixNetModule_ProvideHttpRequestClientFactory(httpClientProvider);
  }
}

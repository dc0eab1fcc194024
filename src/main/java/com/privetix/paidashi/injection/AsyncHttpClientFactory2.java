package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SimpleHttpClient from the parent component's getAsyncHttpRequestClient() on every get().
 */
class AsyncHttpClientFactory2 implements Factory<SimpleHttpClient> {
  private final PaidashiComponent component;

  AsyncHttpClientFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public SimpleHttpClient get() {
    return Preconditions.checkNotNull(
        component.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

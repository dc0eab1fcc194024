package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SimpleHttpClient from the parent component's getAsyncHttpRequestClient() on every get().
 */
class AsyncHttpClientFactory implements Factory<SimpleHttpClient> {
  private final AppComponent2 component;

  AsyncHttpClientFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SimpleHttpClient get() {
    return Preconditions.checkNotNull(
        component.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SimpleHttpClient from the parent component's getAsyncHttpRequestClient() on every get().
 */
class AppComponent2_GetAsyncHttpClientFactory implements Factory<SimpleHttpClient> {
  private final AppComponent2 component;

  AppComponent2_GetAsyncHttpClientFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SimpleHttpClient get() {
    return Preconditions.checkNotNull(
        component.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

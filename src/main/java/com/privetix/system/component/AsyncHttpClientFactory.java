/*
 * Supplies DaggerAppComponent's asynchronous SimpleHttpClient by calling
 * getAsyncHttpRequestClient() on the captured NetComponent each time get() runs; any caching is
 * left to that component.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AsyncHttpClientFactory implements Factory<SimpleHttpClient> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  AsyncHttpClientFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;  }

  @Override
  public SimpleHttpClient get() {

    return provideAsyncHttpClient();
  }

  public SimpleHttpClient provideAsyncHttpClient() {
    // IHttpClientFactory fetches the other SimpleHttpClient through getIHttpRequestClient(). A
    // null result here throws NullPointerException.
    return Preconditions.checkNotNull(
        component.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

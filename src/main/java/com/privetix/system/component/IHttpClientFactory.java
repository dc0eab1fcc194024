/*
 * Backs DaggerAppComponent's getIHttpRequestClient(). Each get() asks the NetComponent captured at
 * construction for the method of the same name and rejects null with NullPointerException.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class IHttpClientFactory implements Factory<SimpleHttpClient> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  /**
   * build() has checked that netComponent is non-null before initialize() creates this factory.
   */
  IHttpClientFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;  }

  @Override
  public SimpleHttpClient get() {

    return provideIHttpClient();
  }

  public SimpleHttpClient provideIHttpClient() {
    return Preconditions.checkNotNull(
        component.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

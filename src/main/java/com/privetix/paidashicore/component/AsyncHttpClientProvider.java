/*
 * Dagger Factory that hands out the SimpleHttpClient from the parent SystemComponent's
 * getAsyncHttpRequestClient(). The SystemComponent is taken from the builder once, at
 * construction, and get() simply delegates to provide().
 */
package com.privetix.paidashicore.component;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AsyncHttpClientProvider  implements Factory<com.privetix.framework.beans.net.SimpleHttpClient> {
  final AppComponentImpl component;
  
  final AppComponentImpl.AppComponentBuilder builder;
  
  private final SystemComponent systemComponent;
  
  AsyncHttpClientProvider(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.systemComponent = builder.systemComponent;
  }
  
  @Override
  public com.privetix.framework.beans.net.SimpleHttpClient get() {
    return provide();
  }
  
  public com.privetix.framework.beans.net.SimpleHttpClient provide() {
    // Nothing is cached here, and a null from the component becomes a NullPointerException rather
    // than a null binding.
    return Preconditions.checkNotNull(this.systemComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

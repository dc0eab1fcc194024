/*
 * Supplies a SimpleHttpClient by asking the PaidashiComponent for its async HTTP request client on
 * each get(), without caching the result; a null result throws NullPointerException with the
 * message below.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.injection.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AsyncHttpClientFactory implements Factory<com.privetix.framework.beans.net.SimpleHttpClient> {
  final ComponentBuilder component;
  final ComponentBuilder.ComponentHolder module;
private final PaidashiComponent subcomponent;

  AsyncHttpClientFactory(ComponentBuilder component, ComponentBuilder.ComponentHolder module) {
    this.component = component;
    this.module = module;
    // Read once here, so module.component must already be set when this factory is built.
    this.subcomponent = module.component;
  }

  @Override
  public com.privetix.framework.beans.net.SimpleHttpClient get() {
    return provideHttpClient();
  }

  public com.privetix.framework.beans.net.SimpleHttpClient provideHttpClient() {
    return Preconditions.checkNotNull(
        subcomponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method");
  }
}

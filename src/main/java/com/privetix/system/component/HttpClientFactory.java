/*
 * For ParentComponent graphs, supplies the SimpleHttpClient from getIHttpRequestClient() on the
 * SystemComponent captured from the builder. IHttpClientFactory does the same for
 * DaggerAppComponent, using its NetComponent.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HttpClientFactory implements Factory<SimpleHttpClient> {
  final ParentComponent module;

  final ParentComponent.Builder builder;

  private final SystemComponent component;

  /**
   * builder.systemComponent must be set before this runs, because it is never read again.
   */
  HttpClientFactory(ParentComponent module, ParentComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.systemComponent;  }

  @Override
  public SimpleHttpClient get() {

    return provideHttpClient();
  }

  public SimpleHttpClient provideHttpClient() {
    return Preconditions.checkNotNull(
        component.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

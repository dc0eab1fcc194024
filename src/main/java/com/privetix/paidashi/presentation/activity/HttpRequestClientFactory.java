/*
 * Provides the SimpleHttpClient from the app component's getIHttpRequestClient() to activity
 * injection, asking the component again on every get().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HttpRequestClientFactory implements Factory<SimpleHttpClient> {
  HttpRequestClientFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public SimpleHttpClient get() {
    return provideHttpRequestClient();
  }

  public SimpleHttpClient provideHttpRequestClient() {
    // A null client fails here with a NullPointerException carrying this message, not later at the
    // first request.
    return Preconditions.checkNotNull(
        source.getIHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}

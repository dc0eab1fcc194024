/*
 * Hands Dagger the SimpleHttpClient that the app component returns from
 * getAsyncHttpRequestClient(), so activity-level code can share it; get() just forwards to
 * provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashi.di.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AsyncHttpRequestClientFactory implements Factory<SimpleHttpClient> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  AsyncHttpRequestClientFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    // The component is read from holder only here, so holder must be non-null and already set up
    // when this factory is built.
    this.component = holder.component;
  }

  @Override
  public SimpleHttpClient get() {
    return provide();
  }

  /**
   * Not cached, so every call asks the component again.
   */
  public SimpleHttpClient provide() {
    return Preconditions.checkNotNull(
        component.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }
}

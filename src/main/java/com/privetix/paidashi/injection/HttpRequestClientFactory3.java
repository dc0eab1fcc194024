package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SimpleHttpClient from the parent component's getIHttpRequestClient() on every get().
 */
class HttpRequestClientFactory3 implements Factory<SimpleHttpClient> {
  private final PaidashiComponent component;

  HttpRequestClientFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public SimpleHttpClient get() {
    return Preconditions.checkNotNull(
        component.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}

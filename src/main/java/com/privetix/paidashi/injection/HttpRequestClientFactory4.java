/*
 * Supplies the SimpleHttpClient from getIHttpRequestClient() to the DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HttpRequestClientFactory4 implements Factory<SimpleHttpClient> {
  private final AppComponent2 component;

  HttpRequestClientFactory4(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SimpleHttpClient get() {
    // This returns the same SimpleHttpClient type as AsyncHttpRequestClientFactory but through a
    // different parent method. A null return throws a NullPointerException.
    return Preconditions.checkNotNull(
        component.getIHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }
}

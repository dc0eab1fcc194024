/*
 * Supplies the SimpleHttpClient returned by getAsyncHttpRequestClient() to the DaggerAppComponent
 * graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AsyncHttpRequestClientFactory implements Factory<SimpleHttpClient> {
  private final AppComponent2 component;

  AsyncHttpRequestClientFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SimpleHttpClient get() {
    // This differs from HttpRequestClientFactory4 only in calling getAsyncHttpRequestClient()
    // rather than getIHttpRequestClient(); both return SimpleHttpClient.
    return Preconditions.checkNotNull(
        component.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }
}

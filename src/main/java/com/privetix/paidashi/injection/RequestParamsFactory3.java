/*
 * Supplies the HttpParamsFactory from getRequestParamsFactory() on AppComponent2 to the
 * DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class RequestParamsFactory3 implements Factory<HttpParamsFactory> {
  private final AppComponent2 component;

  RequestParamsFactory3(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public HttpParamsFactory get() {
    // The parent is called on every get(), and a null result becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        component.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }
}

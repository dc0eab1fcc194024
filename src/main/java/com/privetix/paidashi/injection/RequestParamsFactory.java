package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HttpParamsFactory from the parent component's getRequestParamsFactory() on every get().
 */
class RequestParamsFactory implements Factory<HttpParamsFactory> {
  private final AppComponent2 component;

  RequestParamsFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public HttpParamsFactory get() {
    return Preconditions.checkNotNull(
        component.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
  }
}

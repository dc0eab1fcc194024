package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HttpParamsFactory from the parent component's getRequestParamsFactory() on every get().
 */
class RequestParamsFactory2 implements Factory<HttpParamsFactory> {
  private final PaidashiComponent component;

  RequestParamsFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public HttpParamsFactory get() {
    return Preconditions.checkNotNull(
        component.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
  }
}

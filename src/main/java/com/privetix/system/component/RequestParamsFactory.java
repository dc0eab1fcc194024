/*
 * Gives DaggerAppComponent its HttpParamsFactory binding. get() calls getRequestParamsFactory() on
 * the NetComponent taken from the builder each time, so whether the params factory is shared is
 * decided by NetComponent.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class RequestParamsFactory implements Factory<HttpParamsFactory> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  RequestParamsFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;  }

  @Override
  public HttpParamsFactory get() {

    return provideRequestParams();
  }

  public HttpParamsFactory provideRequestParams() {
    // A null params factory throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        component.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
  }
}

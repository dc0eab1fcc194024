/*
 * Provides the HttpParamsFactory from the app component's getRequestParamsFactory() to activity
 * injection, delegating again on each get().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class RequestParamsFactoryProvider implements Factory<HttpParamsFactory> {
  RequestParamsFactoryProvider(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public HttpParamsFactory get() {
    return provideRequestParamsFactory();
  }

  public HttpParamsFactory provideRequestParamsFactory() {
    // A null factory from the component makes checkNotNull throw a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(
        source.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}

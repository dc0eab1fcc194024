package com.privetix.paidashi.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies String from the parent component's getUserAgent() on every get().
 */
class AppComponent2_GetUserAgentFactory implements Factory<String> {
  private final AppComponent2 component;

  AppComponent2_GetUserAgentFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        component.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies String from the parent component's getUserAgent() on every get().
 */
class UserAgentFactory3 implements Factory<String> {
  private final PaidashiComponent component;

  UserAgentFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        component.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

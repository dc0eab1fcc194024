package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RequestStateListener from the parent component's getNetState() on every get().
 */
class NetStateFactory3 implements Factory<RequestStateListener> {
  private final PaidashiComponent component;

  NetStateFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public RequestStateListener get() {
    return Preconditions.checkNotNull(
        component.getNetState(), "Cannot return null from a non-@Nullable component method");
  }
}

package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.RequestStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RequestStateListener from the parent component's getNetState() on every get().
 */
class NetStateFactory2 implements Factory<RequestStateListener> {
  private final AppComponent2 component;

  NetStateFactory2(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RequestStateListener get() {
    return Preconditions.checkNotNull(
        component.getNetState(), "Cannot return null from a non-@Nullable component method");
  }
}

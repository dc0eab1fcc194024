/*
 * Supplies the RequestStateListener from getNetState() on the parent component to the
 * DaggerAppComponent3 graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.RequestStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetStateFactory4 implements Factory<RequestStateListener> {
  private final AppComponent2 component;

  NetStateFactory4(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RequestStateListener get() {
    // No instance is kept here: the parent is queried on each call, and a null return throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getNetState(), "Cannot return null from a non-@Nullable component method");
  }
}

/*
 * Supplies the RequestStateListener from AppComponent2.getNetState() to DaggerAppComponent's
 * bindings, re-reading it from the component on each get().
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.RequestStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetStateFactory implements Factory<RequestStateListener> {
  final DaggerAppComponent.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent holder;

  NetStateFactory(DaggerAppComponent holder, DaggerAppComponent.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public RequestStateListener get() {
    return provideNetState();
  }

  public RequestStateListener provideNetState() {
   // Null from getNetState() becomes a NullPointerException with this message, so callers never
   // receive a null listener.
   return Preconditions.checkNotNull(component.getNetState(), "Cannot return null from a non-@Nullable component method");
  }
}

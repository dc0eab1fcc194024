/*
 * Provides the RequestStateListener by forwarding getNetState() to the parent it was built for:
 * DaggerAppComponent's NetComponent or ParentComponent's SystemComponent. It does this on every
 * get(), without caching.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetStateFactory implements Factory<RequestStateListener> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  /**
   * DaggerAppComponent path: module and builder are set, and the ParentComponent pair stays null.
   */
  NetStateFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;this.parentComponent = null;this.parentBuilder = null;  }

  final ParentComponent parentComponent;

  final ParentComponent.Builder parentBuilder;

  /**
   * For ParentComponent: its systemComponent is copied from the builder while ParentComponent
   * initializes, so later changes to the builder never reach this factory.
   */
  NetStateFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
    this.module = null;
    this.builder = null;
    this.parentComponent = parentComponent;
    this.parentBuilder = builder;
    this.component = builder.systemComponent;
  }

  @Override
  public RequestStateListener get() {

    return provideNetState();
  }

  public RequestStateListener provideNetState() {
    // Both construction paths end here. Only the captured component is consulted, and a null
    // result yields NullPointerException with this message.
    return Preconditions.checkNotNull(
        component.getNetState(), "Cannot return null from a non-@Nullable component method");
  }
}

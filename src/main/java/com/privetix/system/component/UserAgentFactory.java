/*
 * Supplies the user agent String binding by calling getUserAgent() on a captured parent component
 * each time get() runs. It serves DaggerAppComponent, reading the NetComponent, and
 * ParentComponent, reading the SystemComponent.
 */
package com.privetix.system.component;

import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserAgentFactory implements Factory<String> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  /**
   * DaggerAppComponent path; the ParentComponent fields are left null, and get() never reads them.
   */
  UserAgentFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;this.parentComponent = null;this.parentBuilder = null;  }

  final ParentComponent parentComponent;

  final ParentComponent.Builder parentBuilder;

  /**
   * For ParentComponent: its systemComponent is copied from the builder while ParentComponent
   * initializes, so later changes to the builder never reach this factory.
   */
  UserAgentFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
    this.module = null;
    this.builder = null;
    this.parentComponent = parentComponent;
    this.parentBuilder = builder;
    this.component = builder.systemComponent;
  }

  @Override
  public String get() {

    return provideUserAgent();
  }

  public String provideUserAgent() {
    // A null user agent is rejected with NullPointerException instead of being injected as a
    // String.
    return Preconditions.checkNotNull(
        component.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

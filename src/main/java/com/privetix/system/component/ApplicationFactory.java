/*
 * Provides the Application to a Dagger graph by asking a parent component for it on every get(),
 * with no caching of its own. It serves two owners: DaggerAppComponent, which reads application()
 * from its NetComponent, and ParentComponent, which reads it from its SystemComponent.
 */
package com.privetix.system.component;

import android.app.Application;

import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ApplicationFactory implements Factory<Application> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  /**
   * DaggerAppComponent path: the ParentComponent fields stay null, and build() has already
   * rejected a missing netComponent.
   */
  ApplicationFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;this.parentComponent = null;this.parentBuilder = null;  }

  final ParentComponent parentComponent;

  final ParentComponent.Builder parentBuilder;

  /**
   * For ParentComponent: its systemComponent is copied from the builder while ParentComponent
   * initializes, so later changes to the builder never reach this factory.
   */
  ApplicationFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
    this.module = null;
    this.builder = null;
    this.parentComponent = parentComponent;
    this.parentBuilder = builder;
    this.component = builder.systemComponent;
  }

  @Override
  public Application get() {

    return provideApplication();
  }

  public Application provideApplication() {
    // A null Application throws NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        component.application(), "Cannot return null from a non-@Nullable component method");
  }
}

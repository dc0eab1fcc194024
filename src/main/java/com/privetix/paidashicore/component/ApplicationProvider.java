/*
 * Bridges the parent SystemComponent into a Dagger Factory for the Application. The component
 * reference is copied from the builder once, at construction. Every get() asks it again and throws
 * a NullPointerException with the given message if it returns null.
 */
package com.privetix.paidashicore.component;

import android.app.Application;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ApplicationProvider  implements Factory<Application> {
  final AppComponentImpl component;
  
  final AppComponentImpl.AppComponentBuilder builder;
  
  private final SystemComponent systemComponent;
  
  ApplicationProvider(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.systemComponent = builder.systemComponent;
  }
  
  @Override
  public Application get() {
    return provide();
  }
  
  public Application provide() {
    return Preconditions.checkNotNull(this.systemComponent.application(), "Cannot return null from a non-@Nullable component method");
  }
}

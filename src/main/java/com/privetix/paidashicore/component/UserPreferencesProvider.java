/*
 * Dagger Factory that supplies the SharedPreferences from the parent SystemComponent's
 * getUserSharedPreferences(). The component reference is copied from the builder when this
 * provider is created.
 */
package com.privetix.paidashicore.component;

import android.content.SharedPreferences;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserPreferencesProvider  implements Factory<SharedPreferences> {
  final AppComponentImpl component;
  
  final AppComponentImpl.AppComponentBuilder builder;
  
  private final SystemComponent systemComponent;
  
  UserPreferencesProvider(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.systemComponent = builder.systemComponent;
  }
  
  @Override
  public SharedPreferences get() {
    return provide();
  }
  
  public SharedPreferences provide() {
    // Fetched anew on each get() with no caching; a null return fails fast with a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(this.systemComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}

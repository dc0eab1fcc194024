/*
 * For ParentComponent graphs, forwards getUserSharedPreferences() from the builder's
 * SystemComponent. UserPrefsFactory is the DaggerAppComponent counterpart that reads the
 * NetComponent.
 */
package com.privetix.system.component;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SharedPrefsFactory implements Factory<SharedPreferences> {
  final ParentComponent module;

  final ParentComponent.Builder builder;

  private final SystemComponent component;

  SharedPrefsFactory(ParentComponent module, ParentComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.systemComponent;  }

  @Override
  public SharedPreferences get() {

    return providePrefs();
  }

  public SharedPreferences providePrefs() {
    // Asked on every get() and not cached here; a null SharedPreferences throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}

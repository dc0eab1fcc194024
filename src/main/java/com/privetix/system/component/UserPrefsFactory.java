/*
 * Backs DaggerAppComponent's getUserSharedPreferences() by calling the same method on the
 * NetComponent captured from the builder on every get(). The SystemComponent counterpart is
 * SharedPrefsFactory.
 */
package com.privetix.system.component;

import android.content.SharedPreferences;

import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserPrefsFactory implements Factory<SharedPreferences> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  UserPrefsFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;  }

  @Override
  public SharedPreferences get() {

    return providePrefs();
  }

  public SharedPreferences providePrefs() {
    // Nothing is cached here, and a null preferences object throws NullPointerException.
    return Preconditions.checkNotNull(
        component.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}

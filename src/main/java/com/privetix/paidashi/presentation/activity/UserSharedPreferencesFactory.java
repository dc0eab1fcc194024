/*
 * Provides the user SharedPreferences from the app component's getUserSharedPreferences() to
 * activity injection, asking the component again on each get().
 */
package com.privetix.paidashi.presentation.activity;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserSharedPreferencesFactory implements Factory<SharedPreferences> {
  UserSharedPreferencesFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public SharedPreferences get() {
    return provideUserSharedPreferences();
  }

  public SharedPreferences provideUserSharedPreferences() {
    // A null from the component makes checkNotNull throw a NullPointerException with this message
    // instead of handing null to injection.
    return Preconditions.checkNotNull(
        source.getUserSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}

/*
 * Provides the app component's general SharedPreferences from getSharedPreferences() to activity
 * injection; the user preferences come from a separate getter in UserSharedPreferencesFactory.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SharedPreferencesFactory2 implements Factory<SharedPreferences> {
  SharedPreferencesFactory2(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences();
  }

  public SharedPreferences provideSharedPreferences() {
    // A null preferences object from the component fails here with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        source.getSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}

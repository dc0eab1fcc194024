/*
 * Publishes the app component's SharedPreferences from getAppDataPreferences() as a Dagger binding
 * for activity code, and get() and provide() return the same thing.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.SharedPreferences;

import com.privetix.paidashi.di.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SharedPreferencesFactory implements Factory<SharedPreferences> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  SharedPreferencesFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    // holder.component is read only here, so a later change to it is not picked up.
    this.component = holder.component;
  }

  @Override
  public SharedPreferences get() {
    return provide();
  }

  public SharedPreferences provide() {
    return Preconditions.checkNotNull(
        component.getAppDataPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }
}

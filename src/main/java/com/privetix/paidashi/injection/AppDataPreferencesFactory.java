/*
 * Wraps the component's @Named("appData") SharedPreferences getter as a Dagger Factory, calling
 * that getter again on every get().
 */
package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppDataPreferencesFactory implements Factory<SharedPreferences> {
  private final AppComponent2 component;

  /**
   * Reads appComponent from the builder now, so the builder must have it set before this factory
   * is built; otherwise get() fails with a NullPointerException.
   */
  AppDataPreferencesFactory(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public SharedPreferences get() {
    return createSharedPreferences();
  }

  final DaggerAppComponent module;

  public SharedPreferences createSharedPreferences() {
     return Preconditions.checkNotNull(component.getAppDataPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}

/*
 * Supplies SharedPreferences for injection, taking them from AppComponent2.getAccountPreferences()
 * and calling it anew on each get().
 */
package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SharedPreferencesFactory implements Factory<SharedPreferences> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  SharedPreferencesFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences();
  }

  public SharedPreferences provideSharedPreferences() {
   // The SharedPreferences bound here are the ones getAccountPreferences() returns; a null result
   // throws NullPointerException with this message.
   return Preconditions.checkNotNull(component.getAccountPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}

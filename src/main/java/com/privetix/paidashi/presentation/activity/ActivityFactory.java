/*
 * Supplies the Activity held by the app component, reading it through getActivity() on every get()
 * rather than caching it. The component comes from the module once, at construction.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ActivityFactory implements Factory<Activity> {
  ActivityFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    // A null from getActivity() makes checkNotNull throw a NullPointerException with this message,
    // so null never reaches an injection site.
    return Preconditions.checkNotNull(
        source.getActivity(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}

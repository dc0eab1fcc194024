/*
 * Binds the String from the app component's getUserAgent() for activity-level Dagger code, and
 * get() forwards to provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserAgentFactory implements Factory<String> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  UserAgentFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.component;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Asks the component on each call, and a null user agent throws NullPointerException instead of
   * being returned.
   */
  public String provide() {
    return Preconditions.checkNotNull(
        component.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

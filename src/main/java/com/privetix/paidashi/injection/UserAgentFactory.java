/*
 * Supplies a String binding whose value is AppComponent2.getUserAgent(), read from the component
 * anew on every get().
 */
package com.privetix.paidashi.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserAgentFactory implements Factory<String> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  UserAgentFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public String get() {
    return provideUserAgent();
  }

  public String provideUserAgent() {
   // Null is rejected with NullPointerException and this message; any non-null String is returned
   // as given.
   return Preconditions.checkNotNull(component.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

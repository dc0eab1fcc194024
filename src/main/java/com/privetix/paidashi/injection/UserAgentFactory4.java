/*
 * Provides the String returned by the component's getUserAgent() as a Dagger Factory<String>.
 */
package com.privetix.paidashi.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserAgentFactory4 implements Factory<String> {
  private final AppComponent2 component;

  UserAgentFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public String get() {
    return createUserAgent();
  }

  final DaggerAppComponent module;

  public String createUserAgent() {
     // checkNotNull makes a null user agent an immediate NullPointerException, so callers can rely
     // on a non-null String.
     return Preconditions.checkNotNull(component.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

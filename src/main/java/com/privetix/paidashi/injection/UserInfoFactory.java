package com.privetix.paidashi.injection;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CookieSession from the parent component's getCookieSession() on every get().
 */
class UserInfoFactory implements Factory<CookieSession> {
  private final AppComponent2 component;

  UserInfoFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public CookieSession get() {
    return Preconditions.checkNotNull(
        component.getCookieSession(), "Cannot return null from a non-@Nullable component method");
  }
}

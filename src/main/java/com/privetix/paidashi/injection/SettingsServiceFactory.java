/*
 * Exposes a CookieSession from the parent component to the DaggerAppComponent3 graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CookieSession via getSecondaryCookieSession. AppComponent2_GetCookieSessionFactory
 * supplies the same type via getCookieSession.
 */
class SettingsServiceFactory implements Factory<CookieSession> {
  private final AppComponent2 component;

  SettingsServiceFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    // builder.appComponent must be set before construction, because only this copied reference is
    // used later.
    this.component = builder.appComponent;
  }

  @Override
  public CookieSession get() {
    // Each call asks getSecondaryCookieSession() again, so whatever instance rule the parent
    // applies carries through. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        component.getSecondaryCookieSession(),
        "Cannot return null from a non-@Nullable component method");
  }
}

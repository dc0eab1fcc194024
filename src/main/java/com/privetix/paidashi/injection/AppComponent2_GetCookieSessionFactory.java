/*
 * Exposes a CookieSession taken from the parent AppComponent2 as a Factory for the
 * DaggerAppComponent3 graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CookieSession via getCookieSession. SettingsServiceFactory supplies the same type via
 * getSecondaryCookieSession.
 */
class AppComponent2_GetCookieSessionFactory implements Factory<CookieSession> {
  private final AppComponent2 component;

  AppComponent2_GetCookieSessionFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public CookieSession get() {
    // Asks the parent anew on each call. A null result makes Preconditions.checkNotNull throw a
    // NullPointerException carrying this message instead of injecting null.
    return Preconditions.checkNotNull(
        component.getCookieSession(),
        "Cannot return null from a non-@Nullable component method");
  }
}

package com.privetix.paidashi.injection;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CookieSession from the parent component's getSecondaryCookieSession() on every get().
 */
class CloudAccountClientFactory implements Factory<CookieSession> {
  private final AppComponent2 component;

  CloudAccountClientFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public CookieSession get() {
    return Preconditions.checkNotNull(
        component.getSecondaryCookieSession(), "Cannot return null from a non-@Nullable component method");
  }
}

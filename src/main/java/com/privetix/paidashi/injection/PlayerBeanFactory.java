package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CookieSession from the parent component's getSecondaryCookieSession() on every get().
 */
class PlayerBeanFactory implements Factory<CookieSession> {
  private final PaidashiComponent component;

  PlayerBeanFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public CookieSession get() {
    return Preconditions.checkNotNull(
        component.getSecondaryCookieSession(), "Cannot return null from a non-@Nullable component method");
  }
}

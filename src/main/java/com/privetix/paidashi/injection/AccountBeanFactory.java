package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CookieSession from the parent component's getCookieSession() on every get().
 */
class AccountBeanFactory implements Factory<CookieSession> {
  private final PaidashiComponent component;

  AccountBeanFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public CookieSession get() {
    return Preconditions.checkNotNull(
        component.getCookieSession(), "Cannot return null from a non-@Nullable component method");
  }
}

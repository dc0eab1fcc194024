package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserInfo from the parent component's getBean() on every get().
 */
class UserInfoBeanFactory implements Factory<UserInfo> {
  private final PaidashiComponent component;

  UserInfoBeanFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public UserInfo get() {
    return Preconditions.checkNotNull(
        component.getBean(), "Cannot return null from a non-@Nullable component method");
  }
}

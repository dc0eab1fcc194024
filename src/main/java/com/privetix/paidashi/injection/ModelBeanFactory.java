/*
 * Supplies UserInfo from AppComponent2.getBean() for DaggerAppComponent2, the same lookup
 * CoreModelFactory performs for DaggerAppComponent.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ModelBeanFactory implements Factory<UserInfo> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  ModelBeanFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public UserInfo get() {
    return provideUserInfo();
  }

  public UserInfo provideUserInfo() {
   // Each call asks the component again, so if getBean() returns a different UserInfo over time,
   // injection sites see the newest one.
   return Preconditions.checkNotNull(component.getBean(), "Cannot return null from a non-@Nullable component method");
  }
}

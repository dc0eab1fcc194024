/*
 * Supplies UserInfo from AppComponent2.getBean() for DaggerAppComponent, mirroring
 * ModelBeanFactory, which does the same lookup for DaggerAppComponent2.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class CoreModelFactory implements Factory<UserInfo> {
  final DaggerAppComponent.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent holder;

  CoreModelFactory(DaggerAppComponent holder, DaggerAppComponent.Builder module) {
    this.holder = holder;
    this.module = module;
    // Builder.appComponent must already be set when this runs; the reference is fixed here and
    // later changes to the Builder are not seen.
    this.component=module.appComponent;
  }

  @Override
  public UserInfo get() {
    return provideUserInfo();
  }

  public UserInfo provideUserInfo() {
   return Preconditions.checkNotNull(component.getBean(), "Cannot return null from a non-@Nullable component method");
  }
}

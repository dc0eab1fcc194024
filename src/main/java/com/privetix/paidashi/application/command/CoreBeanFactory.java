/*
 * Supplies the UserInfo bean by calling the PaidashiComponent's getBean() on every get(); nothing
 * is cached here, and a null from the component becomes a NullPointerException with the message
 * below.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.injection.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class CoreBeanFactory implements Factory<com.privetix.paidashicore.bean.UserInfo> {
  final ComponentBuilder component;
  final ComponentBuilder.ComponentHolder module;
private final PaidashiComponent subcomponent;

  CoreBeanFactory(ComponentBuilder component, ComponentBuilder.ComponentHolder module) {
    this.component = component;
    this.module = module;
    // Captured once, so a component set on the holder after this point is not used.
    this.subcomponent = module.component;
  }

  @Override
  public com.privetix.paidashicore.bean.UserInfo get() {
    return provideCoreBean();
  }

  public com.privetix.paidashicore.bean.UserInfo provideCoreBean() {
    return Preconditions.checkNotNull(
        subcomponent.getBean(),
            "Cannot return null from a non-@Nullable component method");
  }
}

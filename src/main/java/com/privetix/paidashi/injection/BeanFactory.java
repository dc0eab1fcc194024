/*
 * Supplies the DaoProvider exposed by AppComponent2.getAppBean() as a Factory; each get() asks the
 * component again and nothing is cached.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class BeanFactory implements Factory<DaoProvider> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  BeanFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    // The component is read once here, so a Builder whose appComponent is still null makes every
    // later get() throw NullPointerException.
    this.component=module.appComponent;
  }

  @Override
  public DaoProvider get() {
    return provideDaoProvider();
  }

  public DaoProvider provideDaoProvider() {
   return Preconditions.checkNotNull(component.getAppBean(), "Cannot return null from a non-@Nullable component method");
  }
}

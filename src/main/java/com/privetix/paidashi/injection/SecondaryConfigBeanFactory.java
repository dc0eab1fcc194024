/*
 * Supplies the DaoProvider that the component returns from getAppBean(), wrapped as a Dagger
 * Factory.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SecondaryConfigBeanFactory implements Factory<DaoProvider> {
  private final AppComponent2 component;

  SecondaryConfigBeanFactory(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  /**
   * get() simply delegates to createDaoProvider(), so both reach getAppBean() once per call.
   */
  @Override
  public DaoProvider get() {
    return createDaoProvider();
  }

  final DaggerAppComponent module;

  public DaoProvider createDaoProvider() {
     // Throws NullPointerException with this message on a null DaoProvider.
     return Preconditions.checkNotNull(component.getAppBean(), "Cannot return null from a non-@Nullable component method");
  }
}

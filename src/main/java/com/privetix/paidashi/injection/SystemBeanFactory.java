/*
 * Provides the ShareConfig that AppComponent2.getSystemBean() returns, via get() forwarding to
 * provideSystemBean() with no caching in between.
 */
package com.privetix.paidashi.injection;

import com.privetix.system.beans.sharing.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SystemBeanFactory implements Factory<ShareConfig> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  SystemBeanFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public ShareConfig get() {
    return provideSystemBean();
  }

  public ShareConfig provideSystemBean() {
   // Throws NullPointerException carrying this message when getSystemBean() yields null, so no
   // null ShareConfig is injected.
   return Preconditions.checkNotNull(component.getSystemBean(), "Cannot return null from a non-@Nullable component method");
  }
}

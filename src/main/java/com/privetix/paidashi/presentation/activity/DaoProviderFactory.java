package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.bean.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DaoProvider from the app component. The component is taken from holder once, at
 * construction.
 */
class DaoProviderFactory implements Factory<DaoProvider> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  DaoProviderFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.component;
  }

  @Override
  public DaoProvider get() {
    return provide();
  }

  public DaoProvider provide() {
    // Asks getAppBean() each time it is called. A null result throws NullPointerException instead
    // of being returned.
    return Preconditions.checkNotNull(
        component.getAppBean(), "Cannot return null from a non-@Nullable component method");
  }
}

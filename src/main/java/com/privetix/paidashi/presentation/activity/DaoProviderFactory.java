/*
 * Bridges the app component's getAppBean() into the activity graph as a DaoProvider binding, and
 * get() returns whatever provide() returns.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.bean.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DaoProvider from the app component. The component is taken from activityModule once,
 * at construction.
 */
class DaoProviderFactory implements Factory<DaoProvider> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  /**
   * Later changes to activityModule.component are not seen, because only the reference read at
   * construction is used.
   */
  private final AppComponent component;

  DaoProviderFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // activityModule must be non-null here, or construction throws NullPointerException.
    this.component = activityModule.component;
  }

  @Override
  public DaoProvider get() {
    return provide();
  }

  /**
   * Calls getAppBean() anew on every call with no caching, and a null result throws
   * NullPointerException instead of reaching callers.
   */
  public DaoProvider provide() {
    return Preconditions.checkNotNull(
        component.getAppBean(), "Cannot return null from a non-@Nullable component method");
  }
}

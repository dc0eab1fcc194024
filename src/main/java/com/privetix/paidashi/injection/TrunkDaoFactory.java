/*
 * Provides the Integer-keyed ORMLite Dao for TrunkVO rows to DaggerAppComponent's graph, fetching
 * it from AppComponent2.trunkDao() each time.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TrunkDaoFactory implements Factory<Dao<TrunkVO, Integer>> {
  final DaggerAppComponent.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent holder;

  TrunkDaoFactory(DaggerAppComponent holder, DaggerAppComponent.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public Dao<TrunkVO, Integer> get() {
    return provideTrunkDao();
  }

  public Dao<TrunkVO, Integer> provideTrunkDao() {
   // A null Dao fails here with NullPointerException and this message; any non-null Dao passes
   // through unchanged.
   return Preconditions.checkNotNull(component.trunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}

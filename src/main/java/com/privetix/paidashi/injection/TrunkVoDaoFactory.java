package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<TrunkVO, Integer> from the parent component's trunkDao() on every get().
 */
class TrunkVoDaoFactory implements Factory<Dao<TrunkVO, Integer>> {
  private final AppComponent2 component;

  TrunkVoDaoFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<TrunkVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.trunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}

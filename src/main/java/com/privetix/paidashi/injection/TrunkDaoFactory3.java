package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<TrunkVO, Integer> from the parent component's trunkDao() on every get().
 */
class TrunkDaoFactory3 implements Factory<Dao<TrunkVO, Integer>> {
  private final PaidashiComponent component;

  TrunkDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<TrunkVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.trunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}

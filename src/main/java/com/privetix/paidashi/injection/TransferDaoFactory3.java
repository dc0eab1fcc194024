package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<TransferVO, Integer> from the parent component's transferDao() on every get().
 */
class TransferDaoFactory3 implements Factory<Dao<TransferVO, Integer>> {
  private final PaidashiComponent component;

  TransferDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<TransferVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.transferDao(), "Cannot return null from a non-@Nullable component method");
  }
}

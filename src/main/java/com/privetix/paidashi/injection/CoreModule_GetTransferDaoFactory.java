package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<TransferVO, Integer> from the parent component's transferDao() on every get().
 */
class CoreModule_GetTransferDaoFactory implements Factory<Dao<TransferVO, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetTransferDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<TransferVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.transferDao(), "Cannot return null from a non-@Nullable component method");
  }
}

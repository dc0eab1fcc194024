/*
 * Hands the ORMLite Dao for TransferVO rows, keyed by Integer, from transferDao() to the
 * DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TransferDaoFactory4 implements Factory<Dao<TransferVO, Integer>> {
  private final AppComponent2 component;

  TransferDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<TransferVO, Integer> get() {
    // transferDao() is called anew on each request, and a null Dao is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        component.transferDao(), "Cannot return null from a non-@Nullable component method");
  }
}

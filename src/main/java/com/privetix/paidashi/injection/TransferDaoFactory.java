/*
 * Supplies the ORMLite Dao for TransferVO records, keyed by Integer, by asking
 * AppComponent2.transferDao() on every get() call.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TransferDaoFactory implements Factory<Dao<TransferVO, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  TransferDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    // The component reference is frozen at construction; changing the Builder's appComponent
    // afterwards does not affect this factory, and a null one fails on first use.
    this.component=module.appComponent;
  }

  @Override
  public Dao<TransferVO, Integer> get() {
    return provideTransferDao();
  }

  public Dao<TransferVO, Integer> provideTransferDao() {
   return Preconditions.checkNotNull(component.transferDao(), "Cannot return null from a non-@Nullable component method");
  }
}

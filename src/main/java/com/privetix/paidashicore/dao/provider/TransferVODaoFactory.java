/*
 * Hands out the ORMLite Dao for TransferVO rows, keyed by Integer. On every request it obtains a
 * DatabaseHelper from its provider and passes it to DaoModule.provideTransferDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferVODaoFactory implements Factory<Dao<TransferVO, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public TransferVODaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts are checked only when assertions are enabled. If they are disabled, a null
    // argument is accepted and fails later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * No Dao is cached here, and each call asks the module again. A null Dao turns into a
   * NullPointerException that carries the message below.
   */
  @Override
  public Dao<TransferVO, Integer> get() {  
    return Preconditions.checkNotNull(
        module.provideTransferDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<TransferVO, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new TransferVODaoFactory(module, provider);
  }
}

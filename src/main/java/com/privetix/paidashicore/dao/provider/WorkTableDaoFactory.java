/*
 * Hands out the ORMLite Dao for WorkTable rows, keyed by Integer. It takes a DatabaseHelper from
 * its provider for each request and passes it to DaoModule.provideWorkDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkTableDaoFactory implements Factory<Dao<WorkTable, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public WorkTableDaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts run only when assertions are enabled. When they are disabled, a null argument is
    // accepted and fails at get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The factory stores no Dao, so each request goes back through the module. A null Dao raises a
   * NullPointerException with the message below.
   */
  @Override
  public Dao<WorkTable, Integer> get() {  
    return Preconditions.checkNotNull(
        module.provideWorkDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<WorkTable, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new WorkTableDaoFactory(module, provider);
  }
}

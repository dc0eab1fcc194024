/*
 * Supplies the ORMLite Dao for WorkPhotoTable rows with Integer ids. Each get() takes a
 * DatabaseHelper from the provider and hands it to the module's provideWorkPhotoDao, with no
 * caching in this class.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkPhotoDaoFactory implements Factory<Dao<WorkPhotoTable, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  public WorkPhotoDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<WorkPhotoTable, Integer> get() {  
    // The provider is called first, then the module, and a null Dao becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideWorkPhotoDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<WorkPhotoTable, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new WorkPhotoDaoFactory(module, provider);  }
}

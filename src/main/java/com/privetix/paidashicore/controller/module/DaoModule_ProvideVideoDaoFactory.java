/*
 * Hands Dagger an ORMLite Dao for VideoItem rows keyed by Integer. get() builds it with
 * DaoModule.provideVideoDao from whatever IDatabaseManager dbManagerProvider returns at that
 * moment.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideVideoDaoFactory implements Factory<Dao<VideoItem, Integer>> {
  private final DaoModule module;
  private final Provider<IDatabaseManager> dbManagerProvider;

  public DaoModule_ProvideVideoDaoFactory(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    // Asserts only run when assertions are enabled; otherwise a null argument passes here and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override 
  public Dao<VideoItem, Integer> get() {
    // The factory stores no Dao, so every call asks the module again, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVideoDao(dbManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VideoItem, Integer>> create(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    return new DaoModule_ProvideVideoDaoFactory(module, dbManagerProvider);
  }
}

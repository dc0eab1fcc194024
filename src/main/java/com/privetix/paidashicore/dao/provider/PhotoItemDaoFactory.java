/*
 * Hands out the ORMLite Dao for PhotoItem rows, keyed by Integer. For each request it takes a
 * DatabaseHelper from its provider and passes it to DaoModule.providePhotoItemDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoItemDaoFactory implements Factory<Dao<PhotoItem, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public PhotoItemDaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts are active only when assertions are enabled. With them disabled, a null argument
    // is stored and fails in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The factory keeps no Dao of its own, and each call goes back to the module. A null Dao raises
   * NullPointerException with the message below.
   */
  @Override
  public Dao<PhotoItem, Integer> get() {  
    return Preconditions.checkNotNull(
        module.providePhotoItemDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<PhotoItem, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new PhotoItemDaoFactory(module, provider);
  }
}

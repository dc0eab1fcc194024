/*
 * Hands out the ORMLite Dao for PhotoWork rows, keyed by Integer. It fetches a DatabaseHelper from
 * its provider on each request and passes it to DaoModule.providePhotoWorkDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoWorkDaoFactory implements Factory<Dao<PhotoWork, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public PhotoWorkDaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts are evaluated only when assertions are enabled. Otherwise a null argument is
    // kept and fails at get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is stored between calls, so every get() goes back through the module. A null return is
   * rejected with a NullPointerException that carries the message below.
   */
  @Override
  public Dao<PhotoWork, Integer> get() {  
    return Preconditions.checkNotNull(
        module.providePhotoWorkDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<PhotoWork, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new PhotoWorkDaoFactory(module, provider);
  }
}

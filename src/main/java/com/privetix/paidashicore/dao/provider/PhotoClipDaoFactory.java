/*
 * Supplies the ORMLite Dao for PhotoClipVO rows with Integer ids, built by the module's
 * providePhotoClipDao from a DatabaseHelper taken from the provider each time get() runs.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoClipDaoFactory implements Factory<Dao<PhotoClipVO, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  /**
   * Both arguments must be non-null, but the asserts check this only when Java assertions are
   * enabled.
   */
  public PhotoClipDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<PhotoClipVO, Integer> get() {  
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNull(module.providePhotoClipDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<PhotoClipVO, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new PhotoClipDaoFactory(module, provider);  }
}

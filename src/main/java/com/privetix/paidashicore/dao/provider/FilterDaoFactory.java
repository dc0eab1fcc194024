/*
 * Supplies the ORMLite Dao for FilterVO with Integer ids. get() pulls a DatabaseHelper from the
 * provider and passes it to the module's provideFilterDao, repeating this on every call.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterDaoFactory implements Factory<Dao<FilterVO, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  public FilterDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    // With assertions disabled a null module is stored anyway, and the failure shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<FilterVO, Integer> get() {  
    return Preconditions.checkNotNull(module.provideFilterDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<FilterVO, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new FilterDaoFactory(module, provider);  }
}

/*
 * Builds the ORMLite Dao for AddOnVOTable rows with Integer ids for Dagger. Each get() fetches a
 * DatabaseHelper from its provider and hands it to the module's provideAddOnDao, and it repeats
 * both steps on every call because nothing is cached here.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddOnDaoFactory implements Factory<Dao<AddOnVOTable, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  public AddOnDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<AddOnVOTable, Integer> get() {  
    // A null Dao is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAddOnDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<AddOnVOTable, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new AddOnDaoFactory(module, provider);  }
}

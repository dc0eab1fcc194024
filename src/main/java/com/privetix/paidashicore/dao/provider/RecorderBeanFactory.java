/*
 * Supplies the DatabaseHelper, built by the module's provideDaoManager from the DaoProvider that
 * ContextBeanFactory yields. That helper is the input of every Dao factory in this package, so
 * this is the middle step from Context to Dao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderBeanFactory implements Factory<DatabaseHelper> {
  private final DaoModule module;
  private final Provider<DaoProvider> provider;

  public RecorderBeanFactory(DaoModule module, Provider<DaoProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public DatabaseHelper get() {  
    // A null helper stops here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideDaoManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(DaoModule module, Provider<DaoProvider> provider) {    return new RecorderBeanFactory(module, provider);  }
}

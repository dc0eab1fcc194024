/*
 * Dagger factory that builds a DatabaseHelper on each get(). It takes a DaoProvider from its
 * injected provider and passes it to DatabaseModule.provideDatabaseHelper, so a new helper results
 * from every call.
 */
package com.privetix.paidashicore.bean.database.di;

import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DatabaseModule module;
  private final Provider<DaoProvider> daoProvider;

  /**
   * The asserts are checked only when the JVM runs with assertions enabled; otherwise a null
   * argument is accepted here and fails later in get().
   */
  public DatabaseHelperFactory(DatabaseModule module, Provider<DaoProvider> daoProvider) {  
    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public DatabaseHelper get() {  
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(DatabaseModule module, Provider<DaoProvider> daoProvider) {  
    return new DatabaseHelperFactory(module, daoProvider);
  }
}

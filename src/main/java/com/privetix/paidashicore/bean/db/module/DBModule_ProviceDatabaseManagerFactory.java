/*
 * Builds the database manager on each get() by passing the helper from dbhelperProvider to
 * DBModule.proviceDatabaseManager. Preconditions.checkNotNull turns a null result into a
 * NullPointerException carrying the given message. The static create method is a shortcut for the
 * constructor.
 */
package com.privetix.paidashicore.bean.db.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProviceDatabaseManagerFactory implements Factory<IDatabaseManager> {
  private final DBModule module;
  private final Provider<IDatabaseOpenHelper> dbhelperProvider;

  public DBModule_ProviceDatabaseManagerFactory(DBModule module, Provider<IDatabaseOpenHelper> dbhelperProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument shows up
    // later, inside get().
    assert module != null;
    this.module = module;
    assert dbhelperProvider != null;
    this.dbhelperProvider = dbhelperProvider;
  }

  @Override
  public IDatabaseManager get() {  
    return Preconditions.checkNotNull(
        module.proviceDatabaseManager(dbhelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabaseManager> create(DBModule module, Provider<IDatabaseOpenHelper> dbhelperProvider) {  
    return new DBModule_ProviceDatabaseManagerFactory(module, dbhelperProvider);
  }
}

/*
 * Copies the database manager and the root manager from their Dagger providers into the
 * package-private @Inject fields of a Paidashi instance. It can set both at once through
 * injectMembers, or one at a time through the static helpers.
 */
package com.privetix.paidashicore;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.infrastructure.common.RootManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Paidashi_MembersInjector implements MembersInjector<Paidashi> {
  private final Provider<IDatabaseManager> dataBaseManagerProvider;
  private final Provider<RootManager> rootManagerProvider;

  public Paidashi_MembersInjector(
      Provider<IDatabaseManager> dataBaseManagerProvider,
      Provider<RootManager> rootManagerProvider) {
    // These asserts run only when Java assertions are enabled, so otherwise a null provider passes
    // here and fails later at get().
    assert dataBaseManagerProvider != null;
    this.dataBaseManagerProvider = dataBaseManagerProvider;
    assert rootManagerProvider != null;
    this.rootManagerProvider = rootManagerProvider;
  }

  public static MembersInjector<Paidashi> create(
      Provider<IDatabaseManager> dataBaseManagerProvider,
      Provider<RootManager> rootManagerProvider) {  
      return new Paidashi_MembersInjector(dataBaseManagerProvider, rootManagerProvider);
  }

  @Override
  public void injectMembers(Paidashi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether the instance shares a manager with other
    // objects depends on the provider's scope.
    instance.dataBaseManager = dataBaseManagerProvider.get();
    instance.rootManager = rootManagerProvider.get();
  }

  public static void injectDataBaseManager(Paidashi instance, Provider<IDatabaseManager> dataBaseManagerProvider) {
    instance.dataBaseManager = dataBaseManagerProvider.get();
  }

  public static void injectRootManager(Paidashi instance, Provider<RootManager> rootManagerProvider) {
    instance.rootManager = rootManagerProvider.get();
  }
}

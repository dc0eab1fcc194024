/*
 * Dagger factory for IDatabaseOpenHelper. get() reads the Context from its provider and lets
 * DaoModule.provicePaidashiDBOpenHelpoer pick the helper class, so each call builds a new helper.
 */
package com.privetix.paidashicore.controller.module;

import android.content.Context;

import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvicePaidashiDBOpenHelpoerFactory
    implements Factory<IDatabaseOpenHelper> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvicePaidashiDBOpenHelpoerFactory(
      DaoModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDatabaseOpenHelper get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    // Both of the module's return branches construct an object, so that never happens here.
    return Preconditions.checkNotNull(
        module.provicePaidashiDBOpenHelpoer(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabaseOpenHelper> create(
      DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvicePaidashiDBOpenHelpoerFactory(module, contextProvider);
  }
}

/*
 * Supplies the smartpixel open helper: each get() reads the context from contextProvider, calls
 * DBModule.proviceSmartpixelDBOpenHelpoer and checks that the result is non-null.
 */
package com.privetix.paidashicore.bean.db.module;

import android.content.Context;

import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProviceSmartpixelDBOpenHelpoerFactory implements Factory<IDatabaseOpenHelper> {
  private final DBModule module;
  private final Provider<Context> contextProvider;

  public DBModule_ProviceSmartpixelDBOpenHelpoerFactory(DBModule module, Provider<Context> contextProvider) {
    // Arguments are guarded only when assertions are enabled; create() wraps this constructor for
    // callers.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDatabaseOpenHelper get() {  
    // DBModule constructs a new SmartPixelDatabaseOpenHelper per call, so repeated get() calls do
    // not share its DAO cache.
    return Preconditions.checkNotNull(
        module.proviceSmartpixelDBOpenHelpoer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabaseOpenHelper> create(DBModule module, Provider<Context> contextProvider) {  
    return new DBModule_ProviceSmartpixelDBOpenHelpoerFactory(module, contextProvider);
  }
}

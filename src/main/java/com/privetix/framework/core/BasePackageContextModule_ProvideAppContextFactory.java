package com.privetix.framework.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The package Context of BasePackageContextModule.provideAppContext, asked for on every get().
 */
public final class BasePackageContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final BasePackageContextModule module;

  public BasePackageContextModule_ProvideAppContextFactory(BasePackageContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(BasePackageContextModule module) {
    return new BasePackageContextModule_ProvideAppContextFactory(module);
  }
}

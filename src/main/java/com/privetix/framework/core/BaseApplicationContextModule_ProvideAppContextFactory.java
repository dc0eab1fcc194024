package com.privetix.framework.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Context of BaseApplicationContextModule.provideAppContext, asked for on every get().
 */
public final class BaseApplicationContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final BaseApplicationContextModule module;

  public BaseApplicationContextModule_ProvideAppContextFactory(BaseApplicationContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(BaseApplicationContextModule module) {
    return new BaseApplicationContextModule_ProvideAppContextFactory(module);
  }
}

package com.privetix.framework.core;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Application of BaseApplicationModule.provideApplication, asked for on every get().
 */
public final class BaseApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideApplicationFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideApplicationFactory(module);
  }
}

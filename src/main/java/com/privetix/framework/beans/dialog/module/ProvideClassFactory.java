/*
 * Dagger factory that returns ClassModule.provideClass on every get. It throws
 * NullPointerException with the given message if that returns null.
 */
package com.privetix.framework.beans.dialog.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideClassFactory implements Factory<Class> {
  private final ClassModule module;

  @Override
  public Class get() {
    return provideClass();
  }

  public ProvideClassFactory(ClassModule module) {
    assert module != null;
    this.module = module;
  }

  public Class provideClass() {
    return Preconditions.checkNotNull(
        module.provideClass(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class> create(ClassModule module) {
    return new ProvideClassFactory(module);
  }
}

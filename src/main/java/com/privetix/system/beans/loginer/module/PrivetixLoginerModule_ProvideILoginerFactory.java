/*
 * Answers each ILoginer request in the Privetix graph by taking a PrivetixLoginer from its
 * provider and returning it via the module's provideILoginer.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.impl.PrivetixLoginer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the unqualified ILoginer binding from PrivetixLoginer.
 */
public final class PrivetixLoginerModule_ProvideILoginerFactory implements Factory<ILoginer> {
  private final PrivetixLoginerModule module;
  /**
   * The Goplay graph binds GoplayLoginer here; this provider yields PrivetixLoginer instead.
   */
  private final Provider<PrivetixLoginer> privetixLoginerProvider;

  public PrivetixLoginerModule_ProvideILoginerFactory(
      PrivetixLoginerModule module,
      Provider<PrivetixLoginer> privetixLoginerProvider) {
    // Assertions must be enabled for these null checks to take effect.
    assert module != null;
    this.module = module;
    assert privetixLoginerProvider != null;
    this.privetixLoginerProvider = privetixLoginerProvider;
  }

  @Override
  public ILoginer get() {
    // A null from the provider passes straight through the module method, which returns its
    // argument unchanged, and then fails checkNotNull.
    return Preconditions.checkNotNull(
        module.provideILoginer(privetixLoginerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<ILoginer> create(PrivetixLoginerModule module, Provider<PrivetixLoginer> privetixLoginerProvider) {
    return new PrivetixLoginerModule_ProvideILoginerFactory(module, privetixLoginerProvider);
  }
}

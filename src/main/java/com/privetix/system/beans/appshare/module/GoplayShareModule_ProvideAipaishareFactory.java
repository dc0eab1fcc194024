/*
 * Supplies IAppshare for components that install GoplayShareModule. Each get() pulls a GoplayShare
 * from its provider and passes it through the module's provides method. A null result is rejected
 * with a NullPointerException carrying the message below. create() and the constructor build the
 * same object.
 */
package com.privetix.system.beans.appshare.module;

import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.appshare.impl.GoplayShare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayShareModule_ProvideAipaishareFactory implements Factory<IAppshare> {
  private final GoplayShareModule module;
  private final Provider<GoplayShare> goplayShareProvider;

  public GoplayShareModule_ProvideAipaishareFactory(
      GoplayShareModule module, Provider<GoplayShare> goplayShareProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and surfaces on the first get().
    assert module != null;
    this.module = module;
    assert goplayShareProvider != null;
    this.goplayShareProvider = goplayShareProvider;
  }

  @Override
  public IAppshare get() {
    return Preconditions.checkNotNull(
        module.provideAipaishare(goplayShareProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppshare> create(
      GoplayShareModule module, Provider<GoplayShare> goplayShareProvider) {
    return new GoplayShareModule_ProvideAipaishareFactory(module, goplayShareProvider);
  }
}

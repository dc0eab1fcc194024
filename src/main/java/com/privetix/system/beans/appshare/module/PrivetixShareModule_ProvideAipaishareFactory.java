/*
 * Resolves IAppshare to a PrivetixShare when PrivetixShareModule is installed. The component
 * builds this factory through create() with the module and a PrivetixShare provider, and each
 * get() passes the provider's instance through provideAipaishare. Preconditions.checkNotNull turns
 * a null from the module into a NullPointerException, because the binding is not marked @Nullable.
 */
package com.privetix.system.beans.appshare.module;

import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.appshare.impl.PrivetixShare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() asks the provider for an PrivetixShare. Whether that instance is shared depends on how
 * PrivetixShare itself is scoped.
 */
public final class PrivetixShareModule_ProvideAipaishareFactory implements Factory<IAppshare> {
  private final PrivetixShareModule module;
  private final Provider<PrivetixShare> privetixShareProvider;

  public PrivetixShareModule_ProvideAipaishareFactory(
      PrivetixShareModule module, Provider<PrivetixShare> privetixShareProvider) {
    assert module != null;
    this.module = module;
    assert privetixShareProvider != null;
    this.privetixShareProvider = privetixShareProvider;
  }

  @Override
  public IAppshare get() {
    // The module method returns its argument unchanged, so this check fails only if the provider
    // itself yields null.
    return Preconditions.checkNotNull(
        module.provideAipaishare(privetixShareProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppshare> create(
      PrivetixShareModule module, Provider<PrivetixShare> privetixShareProvider) {
    return new PrivetixShareModule_ProvideAipaishareFactory(module, privetixShareProvider);
  }
}

/*
 * Takes no other inputs: every get() calls the module's provideApplicationState again with nothing
 * cached in this class. A null result raises a NullPointerException with the message below.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.recording.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory supplying ApplicationState through the module's provideApplicationState.
 */
public final class ServiceFactory implements Factory<ApplicationState> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    // This check is enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override public ApplicationState get() {  
    return Preconditions.checkNotNull(module.provideApplicationState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationState> create(AppModule module) {    return new ServiceFactory(module);  }
}

package com.privetix.framework.beans.net.di;

import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.impl.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the RequestStateListener binding. It fetches a ConnectivityMonitor
 * from its provider on each get() and routes it through NetModule.bindNetState.
 */
public final class BindHttpAgentFactory implements Factory<RequestStateListener> {
  private final NetModule module;
  private final Provider<ConnectivityMonitor> provider;

  public BindHttpAgentFactory(NetModule module, Provider<ConnectivityMonitor> provider) {
    // These checks run only with assertions enabled; without them, a null provider surfaces as an
    // exception inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public RequestStateListener get() {
    // The factory keeps no instance, so a fresh ConnectivityMonitor is returned whenever its
    // provider yields one. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.bindNetState(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestStateListener> create(
      NetModule module, Provider<ConnectivityMonitor> provider) {
    return new BindHttpAgentFactory(module, provider);
  }
}

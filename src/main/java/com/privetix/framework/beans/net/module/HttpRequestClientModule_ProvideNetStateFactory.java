/*
 * Factory for the INetStateListener binding. Each get() takes a NetStateListenerImpl from its
 * provider and returns it through provideNetState. It keeps no instance, so every call gives
 * whatever the listener provider creates.
 */
package com.privetix.framework.beans.net.module;

import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.beans.net.impl.NetStateListenerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpRequestClientModule_ProvideNetStateFactory implements Factory<INetStateListener> {
  private final HttpRequestClientModule module;
  private final Provider<NetStateListenerImpl> listenerProvider;

  /**
   * The asserts check arguments only when assertions are enabled.
   */
  public HttpRequestClientModule_ProvideNetStateFactory(HttpRequestClientModule module, Provider<NetStateListenerImpl> listenerProvider) {  
    assert module != null;
    this.module = module;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override 
  public INetStateListener get() {  
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNetState(listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INetStateListener> create(HttpRequestClientModule module, Provider<NetStateListenerImpl> listenerProvider) {  
    return new HttpRequestClientModule_ProvideNetStateFactory(module, listenerProvider);
  }
}

/*
 * Dagger factory that supplies the KeyValueStore binding. On each get() it pulls a PrefStore from
 * the injected provider and passes it through NetModule.bindKeyValueStore.
 */
package com.privetix.framework.beans.net.di;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.impl.PrefStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindClientFactory implements Factory<KeyValueStore> {
  private final NetModule module;
  private final Provider<PrefStore> provider;

  public BindClientFactory(NetModule module, Provider<PrefStore> provider) {
    // Plain Java asserts run only when assertions are enabled; otherwise a null is stored and
    // fails later at get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public KeyValueStore get() {
    // Calls provider.get() every time, so any caching comes from the provider passed in. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bindKeyValueStore(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(NetModule module, Provider<PrefStore> provider) {
    return new BindClientFactory(module, provider);
  }
}

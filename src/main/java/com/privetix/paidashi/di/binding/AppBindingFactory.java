/*
 * Dagger factory that builds a MessageBus by fetching a LoginBeanImpl from its provider and
 * passing it to BindingModule.provideMessageBus, which returns that same object. A null result
 * throws instead of being handed out.
 */
package com.privetix.paidashi.di.binding;

import com.privetix.paidashi.application.service.message.MessageBus;
import com.privetix.paidashi.application.login.impl.LoginBeanImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppBindingFactory implements Factory<MessageBus> {
  private final BindingModule module;

  private final Provider<LoginBeanImpl> provider;

  public AppBindingFactory(
      BindingModule module,
      Provider<LoginBeanImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MessageBus get() {
    // The provider is asked on every get(), so whether callers share one LoginBeanImpl depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(module.provideMessageBus(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageBus> create(
      BindingModule module,
      Provider<LoginBeanImpl> provider) {
    return new AppBindingFactory(module, provider);
  }
}

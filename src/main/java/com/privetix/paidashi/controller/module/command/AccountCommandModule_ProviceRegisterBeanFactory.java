package com.privetix.paidashi.controller.module.command;

import com.privetix.paidashi.application.beans.register.IRegisterBean;
import com.privetix.paidashi.application.beans.register.impl.RegisterBeanImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for IRegisterBean. Each get() asks the RegisterBeanImpl provider for an instance and
 * passes it through AccountCommandModule.proviceRegisterBean, which returns it unchanged. A null
 * is rejected with a NullPointerException.
 */
public final class AccountCommandModule_ProviceRegisterBeanFactory implements Factory<IRegisterBean> {
  private final AccountCommandModule module;

  /**
   * Whether repeated get() calls share one RegisterBeanImpl depends only on this provider, because
   * this factory adds no caching.
   */
  private final Provider<RegisterBeanImpl> rbProvider;

  public AccountCommandModule_ProviceRegisterBeanFactory(AccountCommandModule module, Provider<RegisterBeanImpl> rbProvider) {
    assert module != null;
    this.module = module;
    assert rbProvider != null;
    this.rbProvider = rbProvider;
  }

  @Override
  public IRegisterBean get() {
    // The provider is resolved before the module method runs, so any failure inside it surfaces
    // here.
    return Preconditions.checkNotNull(
        module.proviceRegisterBean(rbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRegisterBean> create(AccountCommandModule module, Provider<RegisterBeanImpl> rbProvider) {
    return new AccountCommandModule_ProviceRegisterBeanFactory(module, rbProvider);
  }
}

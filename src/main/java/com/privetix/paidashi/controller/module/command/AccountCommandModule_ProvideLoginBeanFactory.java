package com.privetix.paidashi.controller.module.command;

import com.privetix.paidashi.application.beans.login.ILoginBean;
import com.privetix.paidashi.application.beans.login.impl.LoginBeanImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ILoginBean. Each get() takes a LoginBeanImpl from its provider, hands it to
 * AccountCommandModule.provideLoginBean, which returns it as is, and rejects a null result with a
 * NullPointerException.
 */
public final class AccountCommandModule_ProvideLoginBeanFactory implements Factory<ILoginBean> {
  private final AccountCommandModule module;

  /**
   * Whether callers share one LoginBeanImpl depends only on this provider, since this class stores
   * no instance.
   */
  private final Provider<LoginBeanImpl> lbProvider;

  public AccountCommandModule_ProvideLoginBeanFactory(AccountCommandModule module, Provider<LoginBeanImpl> lbProvider) {
    assert module != null;
    this.module = module;
    assert lbProvider != null;
    this.lbProvider = lbProvider;
  }

  @Override
  public ILoginBean get() {
    // Evaluated on every call; nothing produced here is kept between calls.
    return Preconditions.checkNotNull(
        module.provideLoginBean(lbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginBean> create(AccountCommandModule module, Provider<LoginBeanImpl> lbProvider) {
    return new AccountCommandModule_ProvideLoginBeanFactory(module, lbProvider);
  }
}

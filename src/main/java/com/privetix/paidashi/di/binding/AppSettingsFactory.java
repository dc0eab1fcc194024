/*
 * Dagger factory that yields a RegisterApi by taking a RegisterPresenter from its provider and
 * passing it to BindingModule.provideRegisterApi, which returns the presenter itself.
 */
package com.privetix.paidashi.di.binding;

import com.privetix.paidashi.application.register.callback.RegisterApi;
import com.privetix.paidashi.application.register.presenter.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingsFactory implements Factory<RegisterApi> {
  private final BindingModule module;

  private final Provider<RegisterPresenter> provider;

  public AppSettingsFactory(
      BindingModule module,
      Provider<RegisterPresenter> provider) {
    // Java asserts run only when the VM enables them, so a null module or provider may get past
    // this check and fail later, at get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RegisterApi get() {
    // The provider is consulted on each call, and a null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegisterApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterApi> create(
      BindingModule module,
      Provider<RegisterPresenter> provider) {
    return new AppSettingsFactory(module, provider);
  }
}

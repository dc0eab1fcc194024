/*
 * Supplies a TextDialogHost by passing an AccountLoginTask from the provider to the module's
 * provideHostDialog method. The constructor and create only store the two collaborators, and each
 * get call asks the provider again.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.login.AccountLoginTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountProviderFactory implements Factory<TextDialogHost>  {
  private final DialogHostModule module;
  private final Provider<AccountLoginTask> provider;

  public AccountProviderFactory(DialogHostModule module, Provider<AccountLoginTask> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TextDialogHost get() {  
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(module.provideHostDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextDialogHost> create(DialogHostModule module, Provider<AccountLoginTask> provider) {  
    return new AccountProviderFactory(module, provider);
  }
}

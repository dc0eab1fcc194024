/*
 * Dagger members injector that fills RecorderBarBig's account field from an Account Provider
 * whenever an instance is injected.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderBarBig_MembersInjector
    implements MembersInjector<RecorderBarBig> {
  private final Provider<Account> accountProvider;

  public RecorderBarBig_MembersInjector (Provider<Account> accountProvider) {  
    // Only checked when Java assertions are enabled.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<RecorderBarBig> create(Provider<Account> accountProvider) {  
    return new RecorderBarBig_MembersInjector(accountProvider);
  }

  @Override
  public void injectMembers(RecorderBarBig instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection; its binding scope decides whether instances share one
    // Account.
    instance.account = accountProvider.get();
  }

  /**
   * Static variant with no null check on instance.
   */
  public static void injectAccount(RecorderBarBig instance, Provider<Account> accountProvider) {  
    instance.account = accountProvider.get();
  }
}

/*
 * Dagger members injector that fills InjectingFragment.beanContext from a DialogBuilder provider.
 * Each injection calls get() again, so whether fragments share one builder depends on how the
 * provider is scoped.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectingFragmentMembersInjector implements MembersInjector<InjectingFragment> {
  private final Provider<DialogBuilder> settingsProvider;

  public InjectingFragmentMembersInjector(Provider<DialogBuilder> settingsProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<InjectingFragment> create(Provider<DialogBuilder> settingsProvider) {  
      return new InjectingFragmentMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(InjectingFragment instance) {
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanContext = settingsProvider.get();
  }

  public void injectFields(InjectingFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.beanContext = settingsProvider.get();
  }

  /**
   * This static variant has no null check, so a null fragment fails on the field assignment
   * instead.
   */
  public static void injectSettings(InjectingFragment fragment, Provider<DialogBuilder> settingsProvider) {
    fragment.beanContext  = settingsProvider.get();
  }
}

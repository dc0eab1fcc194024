/*
 * Dagger members injector for GameHistoryFragment. It holds three providers, and each
 * injectMembers call fills the fragment's beanContext, packageContext and appContext from them.
 * create is a static factory equivalent to the constructor.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameHistoryFragmentMembersInjector implements MembersInjector<GameHistoryFragment> {
  private final Provider<DialogBuilder> beanRegistryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> activityContextProvider;

  public GameHistoryFragmentMembersInjector(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<Context> activityContextProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later, on get().
    assert beanRegistryProvider != null;
    this.beanRegistryProvider = beanRegistryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  public static MembersInjector<GameHistoryFragment> create(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<Context> activityContextProvider) {
    return new GameHistoryFragmentMembersInjector(
        beanRegistryProvider, contextProvider, activityContextProvider);
  }

  @Override
  public void injectMembers(GameHistoryFragment instance) {
    // Rejecting null up front gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share an instance depends on the
    // binding's scope.
    instance.beanContext = beanRegistryProvider.get();
    instance.packageContext = contextProvider.get();
    instance.appContext = activityContextProvider.get();
  }

}

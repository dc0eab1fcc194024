/*
 * Dagger members injector for GameHotFragment. From four providers it fills beanContext,
 * packageContext, appContext and gameRepository. The static injectPresenter sets only
 * gameRepository from the provider it is given and leaves the other fields untouched.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameHotFragmentMembersInjector implements MembersInjector<GameHotFragment> {
  private final Provider<DialogBuilder> beanRegistryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<GameListFetcher> presenterProvider;

  public GameHotFragmentMembersInjector(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<Context> activityContextProvider,
      Provider<GameListFetcher> presenterProvider) {
    // With assertions disabled these checks are skipped, so a null provider shows up only when
    // injectMembers calls get() on it.
    assert beanRegistryProvider != null;
    this.beanRegistryProvider = beanRegistryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameHotFragment> create(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<Context> activityContextProvider,
      Provider<GameListFetcher> presenterProvider) {
    return new GameHotFragmentMembersInjector(
        beanRegistryProvider, contextProvider, activityContextProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GameHotFragment instance) {
    // A null fragment is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanContext = beanRegistryProvider.get();
    instance.packageContext = contextProvider.get();
    instance.appContext = activityContextProvider.get();
    // gameRepository comes from the GameListFetcher provider, the same assignment injectPresenter
    // performs.
    instance.gameRepository = presenterProvider.get();
  }

  public static void injectPresenter(GameHotFragment instance, Provider<GameListFetcher> presenterProvider) {
    // There is no null check here: a null instance or provider throws NullPointerException.
    instance.gameRepository = presenterProvider.get();
  }

}

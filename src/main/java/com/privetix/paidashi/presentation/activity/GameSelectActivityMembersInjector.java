/*
 * Dagger members injector for GameSelectActivity. It holds providers for the dialog builder and
 * the game list fetcher, and injectMembers sets beanFactory and gamePresenter from them.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSelectActivityMembersInjector implements MembersInjector<GameSelectActivity> {
  private final Provider<DialogBuilder> provider;

  private final Provider<GameListFetcher> presenterProvider;

  public GameSelectActivityMembersInjector(Provider<DialogBuilder> provider,
      Provider<GameListFetcher> presenterProvider) {
    // These checks reject null providers only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameSelectActivity> create(Provider<DialogBuilder> provider,
      Provider<GameListFetcher> presenterProvider) {
    return new GameSelectActivityMembersInjector(provider, presenterProvider);
  }

  @Override
  public void injectMembers(GameSelectActivity instance) {
    // A null instance throws NullPointerException before get is called on either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = provider.get();
    instance.gamePresenter = presenterProvider.get();
  }

  /**
   * Sets only gamePresenter, taking a new value from the given provider; beanFactory is left as it
   * is.
   */
  public static void injectPresenter(GameSelectActivity instance, Provider<GameListFetcher> presenterProvider) {
    instance.gamePresenter = presenterProvider.get();
  }
}

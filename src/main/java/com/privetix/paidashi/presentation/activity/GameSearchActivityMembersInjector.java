/*
 * Dagger members injector for GameSearchActivity. It keeps providers for the dialog builder, the
 * game list fetcher and the application context. injectMembers fills beanFactory, searchPresenter
 * and appContext from them, calling get on each. The static helpers each set a single field from a
 * given provider.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSearchActivityMembersInjector implements MembersInjector<GameSearchActivity> {
  private final Provider<DialogBuilder> provider;

  private final Provider<GameListFetcher> presenterProvider;

  private final Provider<Context> contextProvider;

  public GameSearchActivityMembersInjector(Provider<DialogBuilder> provider,
      Provider<GameListFetcher> presenterProvider, Provider<Context> contextProvider) {
    assert provider != null;
    this.provider = provider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GameSearchActivity> create(Provider<DialogBuilder> provider,
      Provider<GameListFetcher> presenterProvider, Provider<Context> contextProvider) {
    return new GameSearchActivityMembersInjector(provider, presenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(GameSearchActivity instance) {
    // A null instance fails at once with NullPointerException, and no field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = provider.get();
    instance.searchPresenter = presenterProvider.get();
    instance.appContext = contextProvider.get();
  }

  /**
   * Sets only searchPresenter and leaves the other fields untouched; the instance must be
   * non-null.
   */
  public static void injectPresenter(GameSearchActivity instance, Provider<GameListFetcher> presenterProvider) {
    instance.searchPresenter = presenterProvider.get();
  }

  /**
   * Sets only appContext from the given provider.
   */
  public static void injectContext(GameSearchActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }
}

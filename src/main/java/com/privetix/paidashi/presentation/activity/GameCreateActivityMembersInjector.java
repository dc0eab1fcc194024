/*
 * Dagger members injector for GameCreateActivity. It holds one DialogBuilder provider, and
 * injectMembers sets the activity's beanFactory from it.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameCreateActivityMembersInjector implements MembersInjector<GameCreateActivity> {
  private final Provider<DialogBuilder> provider;

  public GameCreateActivityMembersInjector(Provider<DialogBuilder> provider) {
    // This check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GameCreateActivity> create(Provider<DialogBuilder> provider) {
    return new GameCreateActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(GameCreateActivity instance) {
    // A null instance throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = provider.get();
  }
}

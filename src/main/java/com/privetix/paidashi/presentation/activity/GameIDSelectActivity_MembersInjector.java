/*
 * Fills the alertBuilder field of a GameIDSelectActivity from a Provider held since construction.
 * injectMembers must run before the activity reads that field, and create is a static shortcut to
 * the constructor.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameIDSelectActivity_MembersInjector implements MembersInjector<GameIDSelectActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  public GameIDSelectActivity_MembersInjector(Provider<IViewAlertBuilder> alertBuilderProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later in injectMembers.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<GameIDSelectActivity> create(Provider<IViewAlertBuilder> alertBuilderProvider) {  
      return new GameIDSelectActivity_MembersInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(GameIDSelectActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();
  }
}

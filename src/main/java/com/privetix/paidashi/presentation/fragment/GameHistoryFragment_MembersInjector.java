/*
 * Injects the alertBuilder, context and packagecontext fields of a GameHistoryFragment from three
 * Dagger providers. create just wraps the constructor. injectMembers rejects null, then writes one
 * get result into each field. There are no static per-field helpers here, so this class sets all
 * three fields only through injectMembers.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameHistoryFragment_MembersInjector implements MembersInjector<GameHistoryFragment> {

  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  
  private final Provider<Context> contextProvider;
  
  private final Provider<Context> packagecontextProvider;

  public GameHistoryFragment_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider) {  
    // Enforced only when assertions are enabled; a null provider otherwise surfaces later as a
    // NullPointerException in injectMembers.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<GameHistoryFragment> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider) {  
      return new GameHistoryFragment_MembersInjector(alertBuilderProvider, contextProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(GameHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct writes need the fields to be non-private and visible to this package, either on
    // the fragment or on a supertype.
    instance.alertBuilder = alertBuilderProvider.get();
    instance.context = contextProvider.get();
    instance.packagecontext = packagecontextProvider.get();
  }
}

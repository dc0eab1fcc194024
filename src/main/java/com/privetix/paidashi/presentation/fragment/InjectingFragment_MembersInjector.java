/*
 * Injects an InjectingFragment's single alertBuilder field from a Dagger provider. The provider is
 * captured at construction or create. It is read on each injectMembers call, or by
 * injectAlertBuilder with a provider the caller supplies.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectingFragment_MembersInjector implements MembersInjector<InjectingFragment> {

  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  public InjectingFragment_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider) {  
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<InjectingFragment> create(
      Provider<IViewAlertBuilder> alertBuilderProvider) {  
      return new InjectingFragment_MembersInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(InjectingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called per injection, so each instance receives whatever the provider returns at that
    // moment.
    instance.alertBuilder = alertBuilderProvider.get();
  }

  /**
   * Skips the null check that injectMembers performs.
   */
  public static void injectAlertBuilder(InjectingFragment instance, Provider<IViewAlertBuilder> alertBuilderProvider) {
    instance.alertBuilder = alertBuilderProvider.get();
  }
}

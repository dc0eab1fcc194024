/*
 * Injects the single field alertBuilder into an InjectingActivity by reading the stored Dagger
 * provider each time injectMembers runs; a null activity raises NullPointerException before the
 * provider is read.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectingActivity_MembersInjector implements MembersInjector<InjectingActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  public InjectingActivity_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider) {
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<InjectingActivity> create(
      Provider<IViewAlertBuilder> alertBuilderProvider) {
    return new InjectingActivity_MembersInjector(
        alertBuilderProvider);
  }

  @Override
  public void injectMembers(InjectingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper takes the provider as an argument and does not check
   * instance, so a null activity ends in a NullPointerException without the explicit message.
   */
  public static void injectAlertBuilder(
      InjectingActivity instance, Provider<IViewAlertBuilder> alertBuilderProvider) {
    instance.alertBuilder = alertBuilderProvider.get();
  }
}

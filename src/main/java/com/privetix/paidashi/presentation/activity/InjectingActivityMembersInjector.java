/*
 * Injects an InjectingActivity, whose only dependency is the DialogBuilder it stores in
 * beanFactory. injectMembers and the static injectAppBean set the same field.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectingActivityMembersInjector implements MembersInjector<InjectingActivity> {
  private final Provider<DialogBuilder> appBeanProvider;

  public InjectingActivityMembersInjector(Provider<DialogBuilder> appBeanProvider) {  
    assert appBeanProvider != null;
    this.appBeanProvider = appBeanProvider;
  }

  public static MembersInjector<InjectingActivity> create(Provider<DialogBuilder> appBeanProvider) {
    return new InjectingActivityMembersInjector(appBeanProvider);
  }

  @Override
  public void injectMembers(InjectingActivity instance) {
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = appBeanProvider.get();
  }

  /**
   * Takes the provider as an argument instead of using a stored one, so no injector instance is
   * needed.
   */
  public static void injectAppBean(InjectingActivity instance, Provider<DialogBuilder> appBeanProvider) {
    instance.beanFactory = appBeanProvider.get();
  }
}

/*
 * Injects a GuidelineActivity, whose only dependency is the DialogBuilder it stores in
 * beanFactory.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidelineActivityMembersInjector implements MembersInjector<GuidelineActivity> {
  private final Provider<DialogBuilder> appBeanProvider;

  public GuidelineActivityMembersInjector(Provider<DialogBuilder> appBeanProvider) {  
    assert appBeanProvider != null;
    this.appBeanProvider = appBeanProvider;
  }

  public static MembersInjector<GuidelineActivity> create(Provider<DialogBuilder> appBeanProvider) {
    return new GuidelineActivityMembersInjector(appBeanProvider);
  }

  @Override
  public void injectMembers(GuidelineActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = appBeanProvider.get();
  }
}

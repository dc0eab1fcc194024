/*
 * Injector for EmailRegisterFragment. It stores two providers and, on injectMembers, reads each
 * one once: beanContext gets a DialogBuilder and packageContext gets a Context.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailRegisterMembersInjector implements MembersInjector<EmailRegisterFragment> {
  private final Provider<DialogBuilder> frameworkBeanProvider;

  private final Provider<Context> contextProvider;

  public EmailRegisterMembersInjector(
      Provider<DialogBuilder> frameworkBeanProvider, Provider<Context> contextProvider) {
    // These null checks are Java asserts and run only when assertions are enabled.
    assert frameworkBeanProvider != null;
    this.frameworkBeanProvider = frameworkBeanProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<EmailRegisterFragment> create(
      Provider<DialogBuilder> frameworkBeanProvider, Provider<Context> contextProvider) {
    return new EmailRegisterMembersInjector(frameworkBeanProvider, contextProvider);
  }

  @Override
  public void injectMembers(EmailRegisterFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanContext = frameworkBeanProvider.get();
    instance.packageContext = contextProvider.get();
  }

  /**
   * Refills only packageContext, for a caller that holds a Context provider but no injector.
   */
  public static void injectContext(
      EmailRegisterFragment instance, Provider<Context> contextProvider) {
    instance.packageContext = contextProvider.get();
  }
}

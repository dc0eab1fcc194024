/*
 * Fills an EmailRegisterFragment's alert builder and context fields from two providers. create
 * wraps the providers in an injector, and injectMembers pulls one value from each provider on
 * every call and assigns it. injectPackagecontext sets only the context field.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailRegisterFragment_MembersInjector implements MembersInjector<EmailRegisterFragment> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  private final Provider<Context> packagecontextProvider;

  public EmailRegisterFragment_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {  
    // These asserts run only when assertions are enabled, so a null provider can otherwise get
    // through and fail later at get().
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<EmailRegisterFragment> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {  
      return new EmailRegisterFragment_MembersInjector(
      alertBuilderProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(EmailRegisterFragment instance) {  
    // The null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether fragments share an object depends on the
    // provider.
    instance.alertBuilder = alertBuilderProvider.get();
    instance.packagecontext = packagecontextProvider.get();
  }

  /**
   * Sets only the context and leaves alertBuilder as it was; the instance is not null-checked
   * here.
   */
  public static void injectPackagecontext(EmailRegisterFragment instance, Provider<Context> packagecontextProvider) {  
    instance.packagecontext = packagecontextProvider.get();
  }
}

/*
 * Fills a PreviewStoryActivity's alert builder and Context fields from two Dagger Providers held
 * since construction. injectMembers rejects a null target, then sets the alert builder first and
 * the Context second, each from one get() call. injectPackagecontext is static and sets only the
 * Context field from a provider passed per call, without any injector instance.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewStoryActivity_MembersInjector implements MembersInjector<PreviewStoryActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  private final Provider<Context> packagecontextProvider;

  public PreviewStoryActivity_MembersInjector(Provider<IViewAlertBuilder> alertBuilderProvider, Provider<Context> packagecontextProvider) {  
    // Both checks run only with assertions enabled; otherwise a null provider is kept and the null
    // shows up at the first injection.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<PreviewStoryActivity> create(Provider<IViewAlertBuilder> alertBuilderProvider, Provider<Context> packagecontextProvider) {  
      return new PreviewStoryActivity_MembersInjector(alertBuilderProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(PreviewStoryActivity instance) {  
    // The check comes before either get() call, so a null target never causes a provider to be
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();
    // The activity's own field is named packagecontext, so this name is used as it stands.
    instance.packagecontext = packagecontextProvider.get();
  }

  public static void injectPackagecontext(PreviewStoryActivity instance, Provider<Context> packagecontextProvider) {
    instance.packagecontext = packagecontextProvider.get();
  }
}

/*
 * Fills the alertBuilder and context fields of an ImportVideoActivity from two Dagger providers.
 * The constructor, or create, stores both providers, and each injectMembers call asks both of them
 * for a value, so a provider that builds new objects gives every activity its own instances.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportVideoActivity_MembersInjector implements MembersInjector<ImportVideoActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  private final Provider<Context> packagecontextProvider;

  public ImportVideoActivity_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later, at the first injectMembers call.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<ImportVideoActivity> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {
    return new ImportVideoActivity_MembersInjector(
        alertBuilderProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(ImportVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are overwritten on every call, so injecting the same activity twice replaces the
    // earlier values.
    instance.alertBuilder = alertBuilderProvider.get();
    instance.context = packagecontextProvider.get();
  }

  /**
   * Sets only context, without touching alertBuilder.
   */
  public static void injectPackagecontext(
      ImportVideoActivity instance, Provider<Context> packagecontextProvider) {
    instance.context = packagecontextProvider.get();
  }
}

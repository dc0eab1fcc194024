/*
 * Fills the two injectable fields of a PhotoPublishActivity from Dagger providers. Each field has
 * one provider, stored at construction, and injectMembers takes one value from each provider per
 * call and assigns the values to the activity's fields.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPublishActivity_MembersInjector implements MembersInjector<PhotoPublishActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  private final Provider<Context> packagecontextProvider;

  public PhotoPublishActivity_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {
    // These asserts check only when the JVM has assertions enabled.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<PhotoPublishActivity> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {
    return new PhotoPublishActivity_MembersInjector(alertBuilderProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(PhotoPublishActivity instance) {
    // An explicit check is needed because the field writes below would otherwise fail on a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();
    instance.packagecontext = packagecontextProvider.get();
  }

  /**
   * Sets only packagecontext, leaving alertBuilder unchanged. It takes its value from the provider
   * passed in, not from a stored provider.
   */
  public static void injectPackagecontext(
      PhotoPublishActivity instance, Provider<Context> packagecontextProvider) {
    instance.packagecontext = packagecontextProvider.get();
  }
}

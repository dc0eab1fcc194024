/*
 * Injects an ImportPhotoActivity, putting the DialogBuilder in beanFactory and the Context in
 * packageContext. The static injectContext sets only packageContext, from a provider the caller
 * passes in.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportPhotoActivityMembersInjector implements MembersInjector<ImportPhotoActivity> {
  private final Provider<DialogBuilder> appBeanProvider;

  private final Provider<Context> contextProvider;

  public ImportPhotoActivityMembersInjector(Provider<DialogBuilder> appBeanProvider, Provider<Context> contextProvider) {  
    assert appBeanProvider != null;
    this.appBeanProvider = appBeanProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ImportPhotoActivity> create(Provider<DialogBuilder> appBeanProvider, Provider<Context> contextProvider) {
    return new ImportPhotoActivityMembersInjector(appBeanProvider, contextProvider);
  }

  @Override
  public void injectMembers(ImportPhotoActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = appBeanProvider.get();
    // Each call to get() may hand back a different Context, depending on how the provider is
    // bound.
    instance.packageContext = contextProvider.get();
  }

  public static void injectContext(ImportPhotoActivity instance, Provider<Context> contextProvider) {
    instance.packageContext = contextProvider.get();
  }
}

/*
 * Assigns PrePublishHelper's appData field from an AppData provider, either through a
 * MembersInjector instance or through the static injectAppData.
 */
package com.privetix.paidashi.infrastructure.helper;

import com.privetix.paidashi.domain.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrePublishHelper_MembersInjector
    implements MembersInjector<PrePublishHelper> {
  private final Provider<AppData> appDataProvider;

  public PrePublishHelper_MembersInjector(
      Provider<AppData> appDataProvider) {  
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<PrePublishHelper> create(
      Provider<AppData> appDataProvider) {  
    return new PrePublishHelper_MembersInjector(appDataProvider);
  }

  @Override
  public void injectMembers(PrePublishHelper instance) {  
    // A null instance is rejected with a NullPointerException here; injectAppData makes no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether instances share one AppData depends on the
    // provider.
    instance.appData = appDataProvider.get();
  }

  public static void injectAppData(PrePublishHelper instance, Provider<AppData> appDataProvider) {
    instance.appData = appDataProvider.get();
  }
}

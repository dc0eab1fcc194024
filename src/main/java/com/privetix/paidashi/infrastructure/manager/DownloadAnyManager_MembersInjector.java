/*
 * Fills the packageContext field of a DownloadAnyManager from a Dagger Provider, implementing
 * MembersInjector so the field is set after the manager is constructed. injectMembers rejects a
 * null instance with a NullPointerException and then takes a Context from the provider. The static
 * injectPackageContext does the same assignment without the null check.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.paidashi.domain.entity.IDownloadEntity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadAnyManager_MembersInjector<Entity extends IDownloadEntity>
    implements MembersInjector<DownloadAnyManager<Entity>> {
  private final Provider<Context> packageContextProvider;

  public DownloadAnyManager_MembersInjector(
      Provider<Context> packageContextProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection time.
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
  }

  public static <Entity extends IDownloadEntity> MembersInjector<DownloadAnyManager<Entity>> create(
      Provider<Context> packageContextProvider) {  
    return new DownloadAnyManager_MembersInjector<Entity>(packageContextProvider);
  }

  @Override
  public void injectMembers(DownloadAnyManager<Entity> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packageContext = packageContextProvider.get();
  }

  public static <Entity extends IDownloadEntity> void injectPackageContext(
      DownloadAnyManager<Entity> instance, Provider<Context> packageContextProvider) {
    instance.packageContext = packageContextProvider.get();
  }
}

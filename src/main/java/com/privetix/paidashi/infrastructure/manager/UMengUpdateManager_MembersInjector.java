/*
 * Dagger members injector that fills the package context field of the update manager from its
 * context provider. It reads the provider on each injection, and it rejects a null instance before
 * writing the field.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UMengUpdateManager_MembersInjector
    implements MembersInjector<UMengUpdateManager> {
  private final Provider<Context> contextProvider;

  public UMengUpdateManager_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UMengUpdateManager> create(Provider<Context> contextProvider) {
    return new UMengUpdateManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(UMengUpdateManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      UMengUpdateManager instance, Provider<Context> contextProvider) {
    // Unlike injectMembers, this helper does no null check, so a null instance fails on the field
    // write.
    instance.context = contextProvider.get();
  }
}

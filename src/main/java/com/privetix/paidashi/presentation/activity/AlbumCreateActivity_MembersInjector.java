/*
 * Supplies an AlbumCreateActivity with its two injected fields, a DialogBuilder and a Context,
 * taken from the providers given at construction. Dagger calls injectMembers with the activity
 * instance. The static injectPackageContext sets only the context field, from a provider passed in
 * by the caller.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumCreateActivity_MembersInjector
    implements MembersInjector<AlbumCreateActivity> {
  private final Provider<DialogBuilder> dialogHelperProvider;
  private final Provider<Context> contextProvider;

  public AlbumCreateActivity_MembersInjector(
      Provider<DialogBuilder> dialogHelperProvider,
      Provider<Context> contextProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get().
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AlbumCreateActivity> create(
      Provider<DialogBuilder> dialogHelperProvider,
      Provider<Context> contextProvider) {
    return new AlbumCreateActivity_MembersInjector(dialogHelperProvider, contextProvider);
  }

  @Override
  public void injectMembers(AlbumCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is asked for a new value on every injection, so what comes back depends on the
    // provider's scope.
    instance.beanFactory = dialogHelperProvider.get();
    instance.packageContext = contextProvider.get();
  }

  /**
   * Fills packageContext alone and leaves beanFactory untouched; unlike injectMembers, it has no
   * null check on the instance.
   */
  public static void injectPackageContext(AlbumCreateActivity instance,
      Provider<Context> contextProvider) {
    instance.packageContext = contextProvider.get();
  }
}

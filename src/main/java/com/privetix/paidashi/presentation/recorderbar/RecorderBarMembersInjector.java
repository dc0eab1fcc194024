/*
 * Dagger members injector that fills RecorderBarController's context field from a Context
 * provider, either via injectMembers or via the static injectContext helper.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderBarMembersInjector implements MembersInjector<RecorderBarController> {
  private final Provider<Context> contextProvider;

  public RecorderBarMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecorderBarController> create(Provider<Context> contextProvider) {
    return new RecorderBarMembersInjector(contextProvider);
  }

  @Override public void injectMembers(RecorderBarController instance) {
    // Rejects a null target before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(RecorderBarController instance,
      Provider<Context> contextProvider) {
    // Unlike injectMembers, this static path does no null check on the instance, and each call
    // asks the provider again.
    instance.context = contextProvider.get();
  }
}

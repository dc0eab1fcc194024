/*
 * Dagger members injector that sets a RecorderBarController's context field from a Provider, via
 * an instance or the static injectContext helper.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderBarController_MembersInjector implements MembersInjector<RecorderBarController> {
  private final Provider<Context> contextProvider;

  public RecorderBarController_MembersInjector(Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get()
    // inside injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecorderBarController> create(Provider<Context> contextProvider) {    return new RecorderBarController_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RecorderBarController instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection.
    instance.context = contextProvider.get();
  }

  /**
   * No null check on instance here, so a null instance throws NullPointerException at the field
   * write.
   */
  public static void injectContext(RecorderBarController instance, Provider<Context> contextProvider) {    instance.context = contextProvider.get();
  }
}

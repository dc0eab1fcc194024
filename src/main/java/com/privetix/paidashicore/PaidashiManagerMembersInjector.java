/*
 * Copies one value from each of two providers into PaidashiManager's injected fields. injectFields
 * sets both fields after a null check. The two static methods each set one field without that
 * check.
 */
package com.privetix.paidashicore;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.recording.ApplicationState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaidashiManagerMembersInjector implements MembersInjector {
  private final Provider<DatabaseHelper> sessionBeanProvider;
  private final Provider<ApplicationState> sessionStateProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not a PaidashiManager.
    injectFields((PaidashiManager) instance);
  }

  public PaidashiManagerMembersInjector(Provider<DatabaseHelper> sessionBeanProvider,
      Provider<ApplicationState> sessionStateProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider is stored, and it
    // fails with NullPointerException on the first injection.
    assert sessionBeanProvider != null;
    this.sessionBeanProvider = sessionBeanProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
  }

  public static MembersInjector<PaidashiManager> create(Provider<DatabaseHelper> sessionBeanProvider,
      Provider<ApplicationState> sessionStateProvider) {
    return new PaidashiManagerMembersInjector(sessionBeanProvider, sessionStateProvider);
  }

  public void injectFields(PaidashiManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection. Whether each call yields a fresh object or a shared one
    // depends on the provider's binding.
    instance.sessionBean = sessionBeanProvider.get();
    instance.sessionState = sessionStateProvider.get();
  }

  public static void injectSessionBean(PaidashiManager instance, Provider<DatabaseHelper> sessionBeanProvider) {
    instance.sessionBean = sessionBeanProvider.get();
  }

  public static void injectSessionState(PaidashiManager instance, Provider<ApplicationState> sessionStateProvider) {
    instance.sessionState = sessionStateProvider.get();
  }
}

/*
 * Dagger-style members injector that sets a ContextInjectTarget's context field from a Provider.
 * injectMembers rejects null, while the static helper sets the field without that check, taking a
 * new value from the provider on each call.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextMembersInjector implements MembersInjector<ContextInjectTarget> {
  private final Provider<Context> contextProvider;
  
  public ContextMembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ContextInjectTarget> create(Provider<Context> contextProvider) {  
      return new ContextMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ContextInjectTarget instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(ContextInjectTarget instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

}

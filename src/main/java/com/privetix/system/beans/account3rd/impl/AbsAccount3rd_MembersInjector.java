/*
 * Dagger injector that fills AbsAccount3rd's package-visible context field from a Provider,
 * calling the provider anew for each injected instance.
 */
package com.privetix.system.beans.account3rd.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsAccount3rd_MembersInjector implements MembersInjector<AbsAccount3rd> {
  private final Provider<Context> contextProvider;
  
  public AbsAccount3rd_MembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AbsAccount3rd> create(
      Provider<Context> contextProvider) {  
    return new AbsAccount3rd_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AbsAccount3rd instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Static variant for this one field; unlike injectMembers it has no null check, so a null
   * instance fails on the field write with no message.
   */
  public static void injectContext(
      AbsAccount3rd instance, Provider<Context> contextProvider) {  
    instance.context = contextProvider.get();
  }
}

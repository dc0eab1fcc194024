/*
 * Fills the packageContext field of a TwitterLoginBean2 with a Context from the provider.
 * injectMembers delegates to injectFields, which throws NullPointerException for a null instance
 * before it asks the provider, so one Context is fetched per injected object.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginInjector implements MembersInjector<TwitterLoginBean2> {
  private final Provider<Context> contextProvider;
  
  @Override
  public void injectMembers(TwitterLoginBean2 instance) {
    injectFields(instance);
  }

  public BaseLoginInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TwitterLoginBean2> create(Provider<Context> contextProvider) {  
    return new BaseLoginInjector(contextProvider);
  }

  public void injectFields(TwitterLoginBean2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packageContext = contextProvider.get();
  }
}

/*
 * Sets the appContext field of a GoogleLogin from the Context provider. injectMembers delegates to
 * injectFields, which rejects a null instance with a NullPointerException before asking the
 * provider for a Context.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleLoginInjector implements MembersInjector<GoogleLogin> {
  private final Provider<Context> contextProvider;
  
  @Override
  public void injectMembers(GoogleLogin instance) {
    injectFields(instance);
  }

  public GoogleLoginInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GoogleLogin> create(Provider<Context> contextProvider) {  
    return new GoogleLoginInjector(contextProvider);
  }

  public void injectFields(GoogleLogin instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appContext = contextProvider.get();
  }
}

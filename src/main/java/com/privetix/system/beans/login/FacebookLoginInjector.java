/*
 * Sets the appContext field of a FacebookLogin from the Context provider. injectMembers delegates
 * to injectFields, which first rejects a null instance with a NullPointerException and then asks
 * the provider for one Context per object.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookLoginInjector implements MembersInjector<FacebookLogin> {
  private final Provider<Context> contextProvider;
  
  @Override
  public void injectMembers(FacebookLogin instance) {
    injectFields(instance);
  }

  public FacebookLoginInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FacebookLogin> create(Provider<Context> contextProvider) {  
    return new FacebookLoginInjector(contextProvider);
  }

  public void injectFields(FacebookLogin instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appContext = contextProvider.get();
  }
}

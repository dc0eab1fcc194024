/*
 * Sets the inherited context field on a FacebookAccount from a Context provider, the same
 * assignment AbstractAccountMembersInjector makes for the base type. injectMembers only delegates
 * to injectContext.
 */
package com.privetix.system.beans.account.platform;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookMembersInjector implements MembersInjector<FacebookAccount> {
  private final Provider<Context> contextProvider;

  public FacebookMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(FacebookAccount instance) {
    injectContext(instance);
  }

  public static MembersInjector<FacebookAccount> create(
      Provider<Context> contextProvider) {
    return new FacebookMembersInjector(contextProvider);
  }

  public void injectContext(FacebookAccount instance) {
    // Checking first reports a null target before the provider is asked for a Context.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}

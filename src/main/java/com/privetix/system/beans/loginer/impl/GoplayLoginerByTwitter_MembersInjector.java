/*
 * Sets only the applicatonContext field of a GoplayLoginerByTwitter, taking a new value from its
 * provider on every injectMembers call; create simply wraps the constructor.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayLoginerByTwitter_MembersInjector
    implements MembersInjector<GoplayLoginerByTwitter> {
  private final Provider<Context> applicatonContextProvider;

  public GoplayLoginerByTwitter_MembersInjector(Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<GoplayLoginerByTwitter> create(
      Provider<Context> applicatonContextProvider) {
    return new GoplayLoginerByTwitter_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(GoplayLoginerByTwitter instance) {
    // A null target throws here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}

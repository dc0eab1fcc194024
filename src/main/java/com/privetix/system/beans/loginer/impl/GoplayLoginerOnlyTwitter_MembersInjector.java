/*
 * Sets only the applicatonContext field of a GoplayLoginerOnlyTwitter, taking a new value from its
 * provider on every injectMembers call; create simply wraps the constructor.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayLoginerOnlyTwitter_MembersInjector
    implements MembersInjector<GoplayLoginerOnlyTwitter> {
  private final Provider<Context> applicatonContextProvider;

  public GoplayLoginerOnlyTwitter_MembersInjector(Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<GoplayLoginerOnlyTwitter> create(
      Provider<Context> applicatonContextProvider) {
    return new GoplayLoginerOnlyTwitter_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(GoplayLoginerOnlyTwitter instance) {
    // A null target throws here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}

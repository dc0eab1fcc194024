package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayLoginerByFacebook_MembersInjector
    implements MembersInjector<GoplayLoginerByFacebook> {
  private final Provider<Context> applicatonContextProvider;

  public GoplayLoginerByFacebook_MembersInjector(Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<GoplayLoginerByFacebook> create(
      Provider<Context> applicatonContextProvider) {
    return new GoplayLoginerByFacebook_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(GoplayLoginerByFacebook instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}

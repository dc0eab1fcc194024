/*
 * Dagger member injector that sets a share activity's dialog builder field from a single provider.
 * Instances are built through create.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<DialogBuilder> userProvider;

  public ShareActivity_MembersInjector(Provider<DialogBuilder> userProvider) {  
    // This check runs only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<DialogBuilder> userProvider) {  
    return new ShareActivity_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {  
    // A null target is rejected before the provider is called.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.beanFactory = userProvider.get();
  }
}

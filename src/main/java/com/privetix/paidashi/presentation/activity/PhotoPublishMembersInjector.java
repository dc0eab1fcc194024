/*
 * Dagger members injector for the photo publish activity. injectMembers takes one value from each
 * of its two providers into beanFactory and packageContext, while injectContext sets only
 * packageContext.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPublishMembersInjector implements MembersInjector<PhotoPublishActivity> {
  private final Provider<DialogBuilder> userProvider;
  private final Provider<Context> contextProvider;

  /**
   * Null providers are caught here only when assertions are enabled.
   */
  public PhotoPublishMembersInjector(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider) {  
    assert userProvider != null;
    this.userProvider = userProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PhotoPublishActivity> create(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider) {  
      return new PhotoPublishMembersInjector(userProvider, contextProvider);
  }

  @Override
  public void injectMembers(PhotoPublishActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether instances are shared depends on each provider's
    // scope.
    instance.beanFactory = userProvider.get();
    instance.packageContext = contextProvider.get();

  }

  public static void injectContext(PhotoPublishActivity instance, Provider<Context> contextProvider) {  
    instance.packageContext = contextProvider.get();
  }
}

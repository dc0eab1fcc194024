/*
 * Dagger members injector for the photo preview activity. It holds three providers, and
 * injectMembers takes one value from each into the activity's beanFactory, userInfo and context
 * fields. The static helpers set userInfo or context from a provider without touching the other
 * fields.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewMembersInjector implements MembersInjector<PhotoPreviewActivityV3> {
  private final Provider<DialogBuilder> userProvider;
  private final Provider<UserInfo> photoProvider;
  private final Provider<Context> contextProvider;

  /**
   * These asserts run only when Java assertions are enabled. Otherwise a null provider is stored,
   * and injectMembers throws NullPointerException when it calls get on it.
   */
  public PhotoPreviewMembersInjector(Provider<DialogBuilder> userProvider, Provider<UserInfo> photoProvider, Provider<Context> contextProvider) {  
    assert userProvider != null;
    this.userProvider = userProvider;
    assert photoProvider != null;
    this.photoProvider = photoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PhotoPreviewActivityV3> create(Provider<DialogBuilder> userProvider, Provider<UserInfo> photoProvider, Provider<Context> contextProvider) {  
      return new PhotoPreviewMembersInjector(userProvider, photoProvider, contextProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewActivityV3 instance) {  
    // The target is checked before any provider is called, so no values are fetched for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = userProvider.get();
    instance.userInfo = photoProvider.get();
    instance.context = contextProvider.get();

  }

  public static void injectPhotoProvider(PhotoPreviewActivityV3 instance, Provider<UserInfo> photoProvider) {  
    instance.userInfo = photoProvider.get();
  }

  public static void injectContext(PhotoPreviewActivityV3 instance, Provider<Context> contextProvider) {  
    instance.context = contextProvider.get();
  }
}

/*
 * Fills MediaPlayerController's injected fields from two providers. injectMembers reads the
 * package context from its provider right away but wraps the listener provider in DoubleCheckLazy,
 * which calls the provider on the first get() and returns that same instance afterwards;
 * MediaPlayerController's constructor makes that first get() at once when it registers for network
 * changes. The constructor's null checks are asserts, so they run only with assertions enabled,
 * and a null target instance throws NullPointerException. Each static helper fills one field the
 * same way injectMembers does.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.content.Context;

import com.privetix.framework.beans.net.INetStateListener;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class MediaPlayerController_MembersInjector implements MembersInjector<MediaPlayerController> {
  private final Provider<Context> packageContextProvider;
  private final Provider<INetStateListener> mNetStateListenerLazyProvider;

  public MediaPlayerController_MembersInjector(Provider<Context> packageContextProvider, Provider<INetStateListener> mNetStateListenerLazyProvider) {  
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;  
    assert mNetStateListenerLazyProvider != null;
    this.mNetStateListenerLazyProvider = mNetStateListenerLazyProvider;  
  }

  public static MembersInjector<MediaPlayerController> create(Provider<Context> packageContextProvider, Provider<INetStateListener> mNetStateListenerLazyProvider) {  
      return new MediaPlayerController_MembersInjector(packageContextProvider, mNetStateListenerLazyProvider);
  }

  @Override
  public void injectMembers(MediaPlayerController instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.packageContext = packageContextProvider.get();  
    instance.mNetStateListenerLazy = DoubleCheckLazy.create(mNetStateListenerLazyProvider);  
  }

  public static void injectPackageContext(MediaPlayerController instance, Provider<Context> packageContextProvider) {  
    instance.packageContext = packageContextProvider.get();
  }

  public static void injectMNetStateListenerLazy(MediaPlayerController instance, Provider<INetStateListener> mNetStateListenerLazyProvider) {  
    instance.mNetStateListenerLazy = DoubleCheckLazy.create(mNetStateListenerLazyProvider);
  }
}

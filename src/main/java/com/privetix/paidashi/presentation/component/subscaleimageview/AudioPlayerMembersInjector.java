/*
 * Fills an AudioPlayer's injected fields: context comes straight from its provider, and
 * lazyService is a DoubleCheckLazy over the RequestStateListener provider. As a result, the
 * service is created only on the first get() and reused after that. The static inject methods each
 * set one field, for callers that already hold a provider.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.content.Context;

import com.privetix.framework.beans.net.RequestStateListener;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class AudioPlayerMembersInjector implements MembersInjector<AudioPlayer>{
  private final Provider<Context> contextProvider;
  private final Provider<RequestStateListener> serviceProvider;

  public AudioPlayerMembersInjector(Provider<Context> contextProvider, Provider<RequestStateListener> serviceProvider) {  
    // These asserts check the providers only when JVM assertions are enabled; otherwise a null
    // provider fails later, inside injectFields.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AudioPlayer> create(Provider<Context> contextProvider, Provider<RequestStateListener> serviceProvider) {  
      return new AudioPlayerMembersInjector(contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(AudioPlayer instance) {  
    injectFields(instance);
  }
  
  public void injectFields(AudioPlayer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.lazyService = DoubleCheckLazy.create(serviceProvider);
  }

  public static void injectContext(AudioPlayer instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectService(AudioPlayer instance, Provider<RequestStateListener> serviceProvider) {
    instance.lazyService = DoubleCheckLazy.create(serviceProvider);
  }
}

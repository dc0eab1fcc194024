/*
 * Dagger members injector for MySpaceFragment. From five providers it fills six fields, with
 * beanContext and dialogBuilder both taken from the DialogBuilder provider. Each static inject
 * method sets a single field from the provider it receives and leaves every other field as it was.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySpaceFragmentMembersInjector implements MembersInjector<MySpaceFragment> {
  private final Provider<DialogBuilder> beanRegistryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SimpleHttpClient> netServiceProvider;

  private final Provider<UserInfo> settingsProvider;

  private final Provider<HttpParamsFactory> netImplProvider;

  public MySpaceFragmentMembersInjector(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<SimpleHttpClient> netServiceProvider,
      Provider<UserInfo> settingsProvider,
      Provider<HttpParamsFactory> netImplProvider) {
    // These asserts run only with assertions enabled, so with them off a null provider is stored
    // and fails on its first get().
    assert beanRegistryProvider != null;
    this.beanRegistryProvider = beanRegistryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netServiceProvider != null;
    this.netServiceProvider = netServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netImplProvider != null;
    this.netImplProvider = netImplProvider;
  }

  public static MembersInjector<MySpaceFragment> create(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<SimpleHttpClient> netServiceProvider,
      Provider<UserInfo> settingsProvider,
      Provider<HttpParamsFactory> netImplProvider) {
    return new MySpaceFragmentMembersInjector(
        beanRegistryProvider, contextProvider, netServiceProvider, settingsProvider, netImplProvider);
  }

  @Override
  public void injectMembers(MySpaceFragment instance) {
    // A null fragment is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // beanRegistryProvider.get() is called twice, here and for dialogBuilder. An unscoped binding
    // yields two different objects; a scoped one yields the same object for both fields.
    instance.beanContext = beanRegistryProvider.get();
    instance.context = contextProvider.get();
    instance.httpClient = netServiceProvider.get();
    instance.dialogBuilder = beanRegistryProvider.get();
    instance.userInfo = settingsProvider.get();
    instance.httpParamsFactory = netImplProvider.get();
  }

  /**
   * Overwrites only context; beanContext and the remaining fields keep their current values.
   */
  public static void injectContext(MySpaceFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Sets httpClient alone from the SimpleHttpClient provider.
   */
  public static void injectNetService(MySpaceFragment instance, Provider<SimpleHttpClient> netServiceProvider) {
    instance.httpClient = netServiceProvider.get();
  }

  /**
   * Sets dialogBuilder but not beanContext, although injectMembers fills both from this provider
   * type.
   */
  public static void injectBeanRegistry(MySpaceFragment instance, Provider<DialogBuilder> beanRegistryProvider) {
    instance.dialogBuilder = beanRegistryProvider.get();
  }

  /**
   * Sets userInfo alone from the UserInfo provider.
   */
  public static void injectSettings(MySpaceFragment instance, Provider<UserInfo> settingsProvider) {
    instance.userInfo = settingsProvider.get();
  }

  /**
   * Sets httpParamsFactory alone. None of these helpers check for null, so a null instance throws
   * NullPointerException on the field write.
   */
  public static void injectNetImpl(MySpaceFragment instance, Provider<HttpParamsFactory> netImplProvider) {
    instance.httpParamsFactory = netImplProvider.get();
  }

}

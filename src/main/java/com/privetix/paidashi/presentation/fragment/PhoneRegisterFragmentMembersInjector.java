/*
 * Dagger members injector for PhoneRegisterFragment. It keeps four Providers and, in
 * injectMembers, takes one value from each and writes it into the fragment's beanContext, context,
 * userInfo and httpClient fields. The static helpers set a single field each, for callers that
 * inject piecemeal.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneRegisterFragmentMembersInjector implements MembersInjector<PhoneRegisterFragment> {
  private final Provider<DialogBuilder> frameworkProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserInfo> userBeanProvider;
  private final Provider<SimpleHttpClient> netManagerProvider;

  /**
   * The assert checks are skipped unless assertions are enabled at runtime; then a null provider
   * is stored and only fails later, when injectMembers calls get() on it.
   */
  public PhoneRegisterFragmentMembersInjector(Provider<DialogBuilder> frameworkProvider, Provider<Context> contextProvider, Provider<UserInfo> userBeanProvider, Provider<SimpleHttpClient> netManagerProvider) {
    assert frameworkProvider != null;

    this.frameworkProvider = frameworkProvider;
    assert contextProvider != null;

    this.contextProvider = contextProvider;
    assert userBeanProvider != null;

    this.userBeanProvider = userBeanProvider;
    assert netManagerProvider != null;

    this.netManagerProvider = netManagerProvider;
  }

  /**
   * Static factory with the same arguments and checks as the constructor.
   */
  public static MembersInjector<PhoneRegisterFragment> create(Provider<DialogBuilder> frameworkProvider, Provider<Context> contextProvider, Provider<UserInfo> userBeanProvider, Provider<SimpleHttpClient> netManagerProvider) {
    return new PhoneRegisterFragmentMembersInjector(frameworkProvider, contextProvider, userBeanProvider, netManagerProvider);
  }

  @Override
  public void injectMembers(PhoneRegisterFragment fragment) {
    // A null fragment throws before any provider is read, so no provider is called for it.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // get() is called on every injection; whether each call yields a new or shared object
      // depends on the provider's binding.
      fragment.beanContext = this.frameworkProvider.get();
      fragment.context = this.contextProvider.get();
      fragment.userInfo = this.userBeanProvider.get();
      fragment.httpClient = this.netManagerProvider.get();
    }
  }

  /**
   * These helpers do no null check on the fragment. injectUserBean writes userInfo and
   * injectNetManager writes httpClient; none of them sets beanContext.
   */
  public static void injectContext(PhoneRegisterFragment fragment, Provider<Context> contextProvider) {
    fragment.context = contextProvider.get();
  }

  public static void injectUserBean(PhoneRegisterFragment fragment, Provider<UserInfo> userBeanProvider) {
    fragment.userInfo = userBeanProvider.get();
  }

  public static void injectNetManager(PhoneRegisterFragment fragment, Provider<SimpleHttpClient> netManagerProvider) {
    fragment.httpClient = netManagerProvider.get();
  }
}

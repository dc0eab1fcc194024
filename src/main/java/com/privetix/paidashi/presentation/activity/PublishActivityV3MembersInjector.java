/*
 * Fills four fields of a PublishActivityV3 from Dagger providers. The providers are stored at
 * construction, and each injection calls get() on every one of them and writes each result into
 * the matching field. The static helpers each set a single field from a provider passed in by the
 * caller.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivityV3MembersInjector implements MembersInjector<PublishActivityV3> {

  private final Provider<DialogBuilder> beanProvider;

  private final Provider<SimpleHttpClient> netClientProvider;

  private final Provider<HttpParamsFactory> asyncClientProvider;

  private final Provider<UserInfo> userBeanProvider;

  public PublishActivityV3MembersInjector(
      Provider<DialogBuilder> beanProvider,
      Provider<SimpleHttpClient> netClientProvider,
      Provider<HttpParamsFactory> asyncClientProvider,
      Provider<UserInfo> userBeanProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and throws NullPointerException when injection calls get() on it.
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
    assert asyncClientProvider != null;
    this.asyncClientProvider = asyncClientProvider;
    assert userBeanProvider != null;
    this.userBeanProvider = userBeanProvider;
  }

  public static MembersInjector<PublishActivityV3> create(
      Provider<DialogBuilder> beanProvider,
      Provider<SimpleHttpClient> netClientProvider,
      Provider<HttpParamsFactory> asyncClientProvider,
      Provider<UserInfo> userBeanProvider) {
    return new PublishActivityV3MembersInjector(
        beanProvider, netClientProvider, asyncClientProvider, userBeanProvider);
  }

  @Override
  public void injectMembers(PublishActivityV3 instance) {
    injectFields(instance);
  }

  /**
   * Each provider's get() is called once per injection, in field order. If a provider does not
   * cache, a second injection writes fresh instances over the first ones.
   */
  public void injectFields(PublishActivityV3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = beanProvider.get();
    instance.httpClient = netClientProvider.get();
    instance.requestBuilder = asyncClientProvider.get();
    instance.userInfo = userBeanProvider.get();
  }

  /**
   * Unlike injectFields, these helpers do not check instance for null, so a null instance throws
   * NullPointerException when the field is written.
   */
  public static void injectNetClient(PublishActivityV3 instance,
      Provider<SimpleHttpClient> netClientProvider) {
    instance.httpClient = netClientProvider.get();
  }

  public static void injectAsyncClient(PublishActivityV3 instance,
      Provider<HttpParamsFactory> asyncClientProvider) {
    instance.requestBuilder = asyncClientProvider.get();
  }

  public static void injectUserBean(PublishActivityV3 instance,
      Provider<UserInfo> userBeanProvider) {
    instance.userInfo = userBeanProvider.get();
  }
}

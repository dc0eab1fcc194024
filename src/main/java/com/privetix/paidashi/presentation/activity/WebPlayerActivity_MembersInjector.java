/*
 * Dagger member injector for the web player activity. It fills five fields from five providers: a
 * dialog builder, a context, user info, an HTTP client and an HTTP params factory. The constructor
 * stores the providers, create wraps it, and injectMembers pulls one value from each provider into
 * its field.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPlayerActivity_MembersInjector implements MembersInjector<WebPlayerActivity> {
  private final Provider<DialogBuilder> userProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserInfo> shareBeanProvider;
  private final Provider<SimpleHttpClient> netProvider;
  private final Provider<HttpParamsFactory> netImplProvider;

  public WebPlayerActivity_MembersInjector(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider, Provider<UserInfo> shareBeanProvider, Provider<SimpleHttpClient> netProvider, Provider<HttpParamsFactory> netImplProvider) {  
    // These checks run only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert shareBeanProvider != null;
    this.shareBeanProvider = shareBeanProvider;  
    assert netProvider != null;
    this.netProvider = netProvider;  
    assert netImplProvider != null;
    this.netImplProvider = netImplProvider;
  }

  public static MembersInjector<WebPlayerActivity> create(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider, Provider<UserInfo> shareBeanProvider, Provider<SimpleHttpClient> netProvider, Provider<HttpParamsFactory> netImplProvider) {  
    return new WebPlayerActivity_MembersInjector(userProvider, contextProvider, shareBeanProvider, netProvider, netImplProvider);
  }

  @Override
  public void injectMembers(WebPlayerActivity instance) {  
    // The target is checked before any provider is called, so a null activity leaves every
    // provider untouched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Field and provider names do not line up one to one. requester receives the SimpleHttpClient
    // and httpClient receives the HttpParamsFactory, so match by type when changing these
    // assignments.
    instance.beanFactory = userProvider.get();  
    instance.context = contextProvider.get();  
    instance.userInfo = shareBeanProvider.get();  
    instance.requester = netProvider.get();  
    instance.httpClient = netImplProvider.get();
  }
}

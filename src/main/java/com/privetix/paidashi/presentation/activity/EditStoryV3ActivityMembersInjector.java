/*
 * Dagger MembersInjector that fills the story editor activity's injected fields from three
 * providers. create builds one from the providers. injectMembers must run before the activity
 * reads beanFactory, userInfo, httpClient or dialogBuilder. The two static methods each set a
 * single field from a given provider and leave the other fields as they are.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStoryV3ActivityMembersInjector implements
  MembersInjector<EditStoryV3Activity> {
 private final Provider<DialogBuilder> sessionProvider;

 private final Provider<UserInfo> configProvider;

 private final Provider<SimpleHttpClient> netClientProvider;

 public EditStoryV3ActivityMembersInjector(
   Provider<DialogBuilder> sessionProvider,
   Provider<UserInfo> configProvider,
   Provider<SimpleHttpClient> netClientProvider) {
  // These asserts only run when the JVM has assertions enabled. Without them, a null provider is
  // stored and fails later, when get() is called on it.
  assert sessionProvider != null;
  this.sessionProvider = sessionProvider;
  assert configProvider != null;
  this.configProvider = configProvider;
  assert netClientProvider != null;
  this.netClientProvider = netClientProvider;
 }

 public static MembersInjector<EditStoryV3Activity> create(
   Provider<DialogBuilder> sessionProvider,
   Provider<UserInfo> configProvider,
   Provider<SimpleHttpClient> netClientProvider) {
  return new EditStoryV3ActivityMembersInjector(sessionProvider,
    configProvider, netClientProvider);
 }

 @Override
 public void injectMembers(EditStoryV3Activity instance) {
  // A null activity is rejected at once with NullPointerException, before any field is written.
  if (instance == null) {
   throw new NullPointerException(
     "Cannot inject members into a null reference");
  }
  // sessionProvider is read twice, for beanFactory and for dialogBuilder. Whether both get the same
  // object depends on the provider's scope.
  instance.beanFactory = sessionProvider.get();
  instance.userInfo = configProvider.get();
  instance.httpClient = netClientProvider.get();
  instance.dialogBuilder = sessionProvider.get();
 }

 public static void injectNetClient(EditStoryV3Activity instance,
   Provider<SimpleHttpClient> netClientProvider) {
  instance.httpClient = netClientProvider.get();
 }

 /**
  * Sets only dialogBuilder. beanFactory, which injectMembers also fills from this provider, is
  * left unchanged.
  */
 public static void injectSession(EditStoryV3Activity instance,
   Provider<DialogBuilder> sessionProvider) {
  instance.dialogBuilder = sessionProvider.get();
 }
}

/*
 * Dagger MembersInjector for the feedback activity. injectMembers fills beanFactory with one get()
 * from the single DialogBuilder provider. The create method builds the injector from that
 * provider.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivityMembersInjector implements
  MembersInjector<FeedBackActivity> {
 private final Provider<DialogBuilder> sessionProvider;

 public FeedBackActivityMembersInjector(
   Provider<DialogBuilder> sessionProvider) {
  assert sessionProvider != null;
  this.sessionProvider = sessionProvider;
 }

 public static MembersInjector<FeedBackActivity> create(
   Provider<DialogBuilder> sessionProvider) {
  return new FeedBackActivityMembersInjector(sessionProvider);
 }

 @Override
 public void injectMembers(FeedBackActivity instance) {
  // A null activity is rejected with NullPointerException before the provider is read.
  if (instance == null) {
   throw new NullPointerException(
     "Cannot inject members into a null reference");
  }
  instance.beanFactory = sessionProvider.get();
 }
}

/*
 * Dagger MembersInjector for the game ID select activity. injectMembers fills beanFactory with one
 * get() from the single DialogBuilder provider, and create builds the injector from that provider.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameIDSelectActivityMembersInjector implements
  MembersInjector<GameIDSelectActivity> {
 private final Provider<DialogBuilder> sessionProvider;

 public GameIDSelectActivityMembersInjector(
   Provider<DialogBuilder> sessionProvider) {
  assert sessionProvider != null;
  this.sessionProvider = sessionProvider;
 }

 public static MembersInjector<GameIDSelectActivity> create(
   Provider<DialogBuilder> sessionProvider) {
  return new GameIDSelectActivityMembersInjector(sessionProvider);
 }

 @Override
 public void injectMembers(GameIDSelectActivity instance) {
  // A null activity is rejected with NullPointerException before the provider is read.
  if (instance == null) {
   throw new NullPointerException(
     "Cannot inject members into a null reference");
  }
  instance.beanFactory = sessionProvider.get();
 }
}

package com.privetix.framework.beans.msgAlert.impl;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity and the adapter class of a MsgAlert.MsgAlertBuilder.
 */
public final class MsgAlert$MsgAlertBuilder_MembersInjector implements MembersInjector<MsgAlert.MsgAlertBuilder> {
  private final Provider<Activity> activityProvider;
  private final Provider<Class> adapterClassProvider;

  public MsgAlert$MsgAlertBuilder_MembersInjector(Provider<Activity> activityProvider, Provider<Class> adapterClassProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert adapterClassProvider != null;
    this.adapterClassProvider = adapterClassProvider;
  }

  public static MembersInjector<MsgAlert.MsgAlertBuilder> create(Provider<Activity> activityProvider, Provider<Class> adapterClassProvider) {
    return new MsgAlert$MsgAlertBuilder_MembersInjector(activityProvider, adapterClassProvider);
  }

  @Override
  public void injectMembers(MsgAlert.MsgAlertBuilder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
    instance.adapterClass = adapterClassProvider.get();
  }
}

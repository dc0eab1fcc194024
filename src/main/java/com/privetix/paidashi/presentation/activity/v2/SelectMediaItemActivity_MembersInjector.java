/*
 * Injects a SelectMediaItemActivity using one stored alert-builder provider. injectMembers rejects
 * a null target and then hands the provider to the InjectingActivity injector. That is the only
 * field this injector fills.
 */
package com.privetix.paidashi.presentation.activity.v2;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.paidashi.presentation.activity.InjectingActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMediaItemActivity_MembersInjector
    implements MembersInjector<SelectMediaItemActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  public SelectMediaItemActivity_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider) {  
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<SelectMediaItemActivity> create(
      Provider<IViewAlertBuilder> alertBuilderProvider) {  
      return new SelectMediaItemActivity_MembersInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(SelectMediaItemActivity instance) {  
    // A null target fails fast before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InjectingActivity_MembersInjector.injectAlertBuilder(instance, alertBuilderProvider);
  }
}

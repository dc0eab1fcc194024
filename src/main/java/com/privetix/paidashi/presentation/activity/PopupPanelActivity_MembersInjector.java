/*
 * Fills the alert-builder fields of a PopupPanelActivity from a Dagger Provider held since
 * construction. injectMembers calls get() once for each field it sets, so the InjectingActivity
 * field and this class's field hold the same object only if the provider returns the same one each
 * time.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupPanelActivity_MembersInjector implements MembersInjector<PopupPanelActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  public PopupPanelActivity_MembersInjector(Provider<IViewAlertBuilder> alertBuilderProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and the null
    // shows up later at get().
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<PopupPanelActivity> create(Provider<IViewAlertBuilder> alertBuilderProvider) {  
      return new PopupPanelActivity_MembersInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(PopupPanelActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // the superclass field of the same name is hidden here and injected separately
    ((InjectingActivity) instance).alertBuilder = alertBuilderProvider.get();
    instance.alertBuilder = alertBuilderProvider.get();
  }

  /**
   * Sets only the field declared on PopupPanelActivity from the provider passed in, not from the
   * stored one.
   */
  public static void injectAlertBuilder(PopupPanelActivity instance, Provider<IViewAlertBuilder> alertBuilderProvider) {
    instance.alertBuilder = alertBuilderProvider.get();
  }
}

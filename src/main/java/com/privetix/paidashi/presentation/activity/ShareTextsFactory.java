package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.system.api.ShareTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ShareTexts from the app component. The component is read from activityModule once,
 * at construction.
 */
class ShareTextsFactory implements Factory<ShareTexts> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  ShareTextsFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public ShareTexts get() {
    return provide();
  }

  public ShareTexts provide() {
    // Calls getShareTexts() on every get(). A null result throws NullPointerException rather than
    // being returned.
    return Preconditions.checkNotNull(
        component.getShareTexts(), "Cannot return null from a non-@Nullable component method");
  }
}

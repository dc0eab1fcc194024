/*
 * Hands the ApplicationState held by the parent AppComponent2 to the graph built through
 * DaggerAppComponent3.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppComponent2_GetActivityBeanFactory implements Factory<ApplicationState> {
  private final AppComponent2 component;

  /**
   * Copies builder.appComponent once, so it must already be set; a null would only show up at the
   * first get().
   */
  AppComponent2_GetActivityBeanFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ApplicationState get() {
    return Preconditions.checkNotNull(
        component.getApplicationState(),
        "Cannot return null from a non-@Nullable component method");
  }
}

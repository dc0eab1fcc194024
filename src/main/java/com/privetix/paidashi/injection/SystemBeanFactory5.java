package com.privetix.paidashi.injection;

import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatisticsAgent from the app component on each call and keeps no instance of its own.
 */
class SystemBeanFactory5 implements Factory<StatisticsAgent> {
  private final AppComponent2 component;

  /**
   * The module is ignored. appComponent is captured here, so the builder must already hold it.
   */
  SystemBeanFactory5(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public StatisticsAgent get() {
    // Throws NullPointerException with this message if the component returns null.
    return Preconditions.checkNotNull(
        component.getStatisticsAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

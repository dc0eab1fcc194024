/*
 * Forwards the parent component's StatisticsAgent into the DaggerAppComponent3 graph as a Factory.
 */
package com.privetix.paidashi.injection;

import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppComponent2_GetStatisticsAgentFactory implements Factory<StatisticsAgent> {
  private final AppComponent2 component;

  AppComponent2_GetStatisticsAgentFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    // Stores the parent component taken from the builder; every later get() goes through this one
    // reference.
    this.component = builder.appComponent;
  }

  @Override
  public StatisticsAgent get() {
    return Preconditions.checkNotNull(
        component.getStatisticsAgent(), "Cannot return null from a non-@Nullable component method");
  }
}

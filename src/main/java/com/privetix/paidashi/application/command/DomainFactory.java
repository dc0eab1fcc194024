/*
 * Supplies the SettingsStore by asking the PaidashiComponent on each get(); the store is not
 * cached here, and a null return is turned into a NullPointerException with the message below.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.injection.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DomainFactory implements Factory<com.privetix.paidashi.domain.SettingsStore> {
  final ComponentBuilder component;
  final ComponentBuilder.ComponentHolder module;
  private final PaidashiComponent subcomponent;

  DomainFactory(ComponentBuilder component, ComponentBuilder.ComponentHolder module) {
    this.component = component;
    this.module = module;
    // Taken from the holder once; the holder's component must be set before construction.
    this.subcomponent = module.component;
  }

  @Override
  public com.privetix.paidashi.domain.SettingsStore get() {
    return provideDomain();
  }

  public com.privetix.paidashi.domain.SettingsStore provideDomain() {
    return Preconditions.checkNotNull(
        subcomponent.getSettingsStore(),
            "Cannot return null from a non-@Nullable component method");
  }
}

package com.privetix.paidashi.application.command;

import com.privetix.paidashi.injection.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the component's ShareTexts as a Dagger factory.
 */
class SystemServiceFactory implements Factory<com.privetix.system.api.ShareTexts> {
  final ComponentBuilder component;
  final ComponentBuilder.ComponentHolder module;
private final PaidashiComponent subcomponent;

  SystemServiceFactory(ComponentBuilder component, ComponentBuilder.ComponentHolder module) {
    this.component = component;
    this.module = module;
    // Captured once at construction; later changes to module.component are not seen.
    this.subcomponent = module.component;
  }

  @Override
  public com.privetix.system.api.ShareTexts get() {
    return provideSystemService();
  }

  public com.privetix.system.api.ShareTexts provideSystemService() {
    // A null ShareTexts throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        subcomponent.getShareTexts(),
            "Cannot return null from a non-@Nullable component method");
  }
}

/*
 * Assembles the application-level graph from two modules. Callers use builder(), set both modules,
 * then call build(). build() rejects a missing module, and initialize wires one factory provider
 * per module. context() and application() ask their provider on every call, so the values come
 * from the application context of BaseApplicationContextModule and the Application of
 * BaseApplicationModule.
 */
package com.privetix.framework.component;

import android.app.Application;
import android.content.Context;

import com.privetix.framework.core.BaseApplicationContextModule;
import com.privetix.framework.core.BaseApplicationContextModule_ProvideAppContextFactory;
import com.privetix.framework.core.BaseApplicationModule;
import com.privetix.framework.core.BaseApplicationModule_ProvideApplicationFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<Application> provideApplicationProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both modules
   * are non-null.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two providers do not depend on each other, so their order does not matter; each captures
   * the module instance the builder holds at build time.
   */
  private void initialize(final Builder builder) {

    this.provideAppContextProvider =
        BaseApplicationContextModule_ProvideAppContextFactory.create(builder.baseApplicationContextModule);

    this.provideApplicationProvider =
        BaseApplicationModule_ProvideApplicationFactory.create(builder.baseApplicationModule);
  }

  @Override
  public Context context() {
    return provideAppContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private BaseApplicationContextModule baseApplicationContextModule;

    private BaseApplicationModule baseApplicationModule;

    private Builder() {
    }

    /**
     * The context module is checked first, so when both are missing the message names
     * BaseApplicationContextModule.
     */
    public ApplicationComponent build() {
      if (baseApplicationContextModule == null) {
        throw new IllegalStateException(BaseApplicationContextModule.class.getCanonicalName() + " must be set");
      }
      if (baseApplicationModule == null) {
        throw new IllegalStateException(BaseApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * A null module is rejected here, not at build(); the builder is returned for chaining.
     */
    public Builder baseApplicationContextModule(BaseApplicationContextModule baseApplicationContextModule) {
      this.baseApplicationContextModule = Preconditions.checkNotNull(baseApplicationContextModule);
      return this;
    }

    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }
  }
}

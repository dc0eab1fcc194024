/*
 * Builds the object that fills in RecorderBarController's injected members from a
 * PaidashiAddonComponent. The Builder must receive that component before build(). The constructor
 * then sets up a Context provider that asks the parent component for the app context, and inject()
 * applies that provider through a members injector.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;

import com.privetix.paidashi.controller.component.PaidashiAddonComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecorderBarController_RecorderBarControllerComponent
    implements RecorderBarController.RecorderBarControllerComponent {
  private Provider<Context> provideAppContextProvider;

  private MembersInjector<RecorderBarController> recorderBarControllerMembersInjector;

  private DaggerRecorderBarController_RecorderBarControllerComponent(Builder builder) {
    // This is checked only when JVM assertions are enabled; build() already guarantees a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideAppContextProvider =
        new Factory<Context>() {
          // The component reference is copied when the component is built, so later calls on the
          // same Builder do not affect this instance.
          private final PaidashiAddonComponent paidashiAddonComponent =
              builder.paidashiAddonComponent;

          @Override
          public Context get() {
            // provideAppContext() is called again on every get(), not cached; a null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                paidashiAddonComponent.provideAppContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The injector is created once and reused for every inject() call.
    this.recorderBarControllerMembersInjector =
        RecorderBarController_MembersInjector.create(provideAppContextProvider);
  }

  @Override
  public void inject(RecorderBarController recorderBarController) {
    recorderBarControllerMembersInjector.injectMembers(recorderBarController);
  }

  public static final class Builder {
    private PaidashiAddonComponent paidashiAddonComponent;

    private Builder() {}

    public RecorderBarController.RecorderBarControllerComponent build() {
      // Fails fast if paidashiAddonComponent(...) was never called.
      if (paidashiAddonComponent == null) {
        throw new IllegalStateException(
            PaidashiAddonComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecorderBarController_RecorderBarControllerComponent(this);
    }

    public Builder paidashiAddonComponent(PaidashiAddonComponent paidashiAddonComponent) {
      // A null argument is rejected here, so the check in build() only catches a missing call.
      this.paidashiAddonComponent = Preconditions.checkNotNull(paidashiAddonComponent);
      return this;
    }
  }
}

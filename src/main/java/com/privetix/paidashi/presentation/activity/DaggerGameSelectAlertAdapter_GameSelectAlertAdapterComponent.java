/*
 * Dagger component that injects a `GameSelectAlertAdapter` using a `GameDataManager` taken from a
 * `PaidashiAddonComponent`. The `Builder` must receive that parent component before `build()`.
 * `initialize` wraps the parent's getter in a factory, then hands the factory to the adapter's
 * members injector, and `inject` delegates to that injector.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.controller.component.PaidashiAddonComponent;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameSelectAlertAdapter_GameSelectAlertAdapterComponent implements GameSelectAlertAdapter.GameSelectAlertAdapterComponent {
  private Provider<GameDataManager> getGameDataManagerProvider;

  private MembersInjector<GameSelectAlertAdapter> gameSelectAlertAdapterMembersInjector;

  private DaggerGameSelectAlertAdapter_GameSelectAlertAdapterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.getGameDataManagerProvider = new Factory<GameDataManager>() {
      // The parent component is captured when `initialize` runs, so later changes to the builder
      // do not reach this component.
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public GameDataManager get() {
        // Each `get()` asks the parent again and throws a `NullPointerException` with this message
        // if it returns null.
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getGameDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gameSelectAlertAdapterMembersInjector = GameSelectAlertAdapter_MembersInjector.create(getGameDataManagerProvider);

  }

  @Override
  public void inject(GameSelectAlertAdapter gameSelectAlertAdapter) {
    gameSelectAlertAdapterMembersInjector.injectMembers(gameSelectAlertAdapter);
  }

  public static final class Builder {
    private PaidashiAddonComponent paidashiAddonComponent;

    private Builder() {
    }

    public GameSelectAlertAdapter.GameSelectAlertAdapterComponent build() {
      // Building without calling `paidashiAddonComponent(...)` fails immediately with
      // `IllegalStateException` naming the missing type.
      if (paidashiAddonComponent == null) {
        throw new IllegalStateException(PaidashiAddonComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameSelectAlertAdapter_GameSelectAlertAdapterComponent(this);
    }

    public Builder paidashiAddonComponent(PaidashiAddonComponent paidashiAddonComponent) {
      // Null is rejected here, so the only way to reach `build()` without a parent is never
      // calling this setter.
      this.paidashiAddonComponent = Preconditions.checkNotNull(paidashiAddonComponent);
      return this;
    }
  }
}

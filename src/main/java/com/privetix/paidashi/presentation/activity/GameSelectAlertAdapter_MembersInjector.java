/*
 * Sets a GameSelectAlertAdapter's dataManager from a stored Dagger provider each time
 * injectMembers is called.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.infrastructure.manager.GameDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSelectAlertAdapter_MembersInjector implements MembersInjector<GameSelectAlertAdapter> {
  private final Provider<GameDataManager> dataManagerProvider;

  public GameSelectAlertAdapter_MembersInjector(Provider<GameDataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GameSelectAlertAdapter> create(Provider<GameDataManager> dataManagerProvider) {  
      return new GameSelectAlertAdapter_MembersInjector(dataManagerProvider);
  }

  /**
   * Rejects a null instance explicitly. A non-null one triggers one provider.get() call per
   * injection, so whether adapters share a GameDataManager depends on what the provider returns.
   */
  @Override
  public void injectMembers(GameSelectAlertAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();  
  }

  /**
   * Does the same field write as injectMembers, but with a caller-supplied provider and no null
   * check.
   */
  public static void injectDataManager(GameSelectAlertAdapter instance, Provider<GameDataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}

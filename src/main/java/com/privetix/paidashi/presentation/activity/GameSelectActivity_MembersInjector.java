/*
 * Fills a GameSelectActivity's alertBuilder and dataManager fields from two Dagger providers. The
 * constructor or create stores the providers, and injectMembers is then called with an existing
 * activity to take one value from each.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSelectActivity_MembersInjector implements MembersInjector<GameSelectActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  private final Provider<GameDataManager> dataManagerProvider;

  /**
   * The assert checks run only when Java assertions are enabled; otherwise a null provider is
   * stored and fails later at get().
   */
  public GameSelectActivity_MembersInjector(Provider<IViewAlertBuilder> alertBuilderProvider, Provider<GameDataManager> dataManagerProvider) {  
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GameSelectActivity> create(Provider<IViewAlertBuilder> alertBuilderProvider, Provider<GameDataManager> dataManagerProvider) {  
      return new GameSelectActivity_MembersInjector(alertBuilderProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GameSelectActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();  
    instance.dataManager = dataManagerProvider.get();  
  }

  /**
   * Sets only dataManager, and skips the null check that injectMembers performs, so a null
   * instance fails on the field write.
   */
  public static void injectDataManager(GameSelectActivity instance, Provider<GameDataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}

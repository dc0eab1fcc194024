/*
 * Sets three fields of a GameSearchActivity (alert builder, game data manager and a Context) from
 * Providers held since construction. injectMembers fills all three in one call. The two static
 * helpers each set a single field from a Provider passed in by the caller and leave the other
 * fields alone. Each get call happens per injection, so whether instances are shared depends on
 * the providers.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSearchActivity_MembersInjector implements MembersInjector<GameSearchActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  private final Provider<GameDataManager> dataManagerProvider;
  private final Provider<Context> packagecontextProvider;

  public GameSearchActivity_MembersInjector(Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<GameDataManager> dataManagerProvider,
      Provider<Context> packagecontextProvider) {  
    // These asserts only run with assertions enabled; without them a null provider shows up as a
    // NullPointerException in injectMembers.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<GameSearchActivity> create(Provider<IViewAlertBuilder> alertBuilderProvider, Provider<GameDataManager> dataManagerProvider, Provider<Context> packagecontextProvider) {  
      return new GameSearchActivity_MembersInjector(alertBuilderProvider, dataManagerProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(GameSearchActivity instance) {  
    // A null activity gets this explicit message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.packagecontext = packagecontextProvider.get();
  }

  /**
   * No null check here: a null instance or provider throws NullPointerException from the field
   * write or the get call.
   */
  public static void injectDataManager(GameSearchActivity instance, Provider<GameDataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectPackagecontext(GameSearchActivity instance, Provider<Context> packagecontextProvider) {
    instance.packagecontext = packagecontextProvider.get();
  }
}

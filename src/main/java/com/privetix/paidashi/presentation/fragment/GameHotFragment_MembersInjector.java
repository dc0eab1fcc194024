/*
 * Injects a GameHotFragment with the same three fields as the base injector, plus a
 * GameDataManager. The constructor, or create, takes the four providers in a fixed order: alert
 * builder, context, package context, data manager. injectMembers then pulls one value from each
 * provider into the matching field. injectDataManager lets a caller set just the data manager from
 * a provider it supplies.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameHotFragment_MembersInjector implements MembersInjector<GameHotFragment> {

  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  
  private final Provider<Context> contextProvider;
  
  private final Provider<Context> packagecontextProvider;
  
  /**
   * Only this injector among the four holds a data manager provider; it is the sole extra
   * dependency GameHotFragment declares.
   */
  private final Provider<GameDataManager> dataManagerProvider;

  public GameHotFragment_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider,
      Provider<GameDataManager> dataManagerProvider) {  
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GameHotFragment> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider,
      Provider<GameDataManager> dataManagerProvider) {  
      // The argument order must match the constructor's; the two Context providers share a type,
      // so swapping them would still compile.
      return new GameHotFragment_MembersInjector(alertBuilderProvider, contextProvider, packagecontextProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GameHotFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();
    instance.context = contextProvider.get();
    instance.packagecontext = packagecontextProvider.get();
    // Written last, so if an earlier get throws, dataManager keeps its prior value.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * No null check here, so a null instance throws NullPointerException on the assignment.
   */
  public static void injectDataManager(GameHotFragment instance, Provider<GameDataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}

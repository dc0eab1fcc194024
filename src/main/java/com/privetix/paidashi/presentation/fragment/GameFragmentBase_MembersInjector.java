/*
 * Injects a GameFragmentBase's alertBuilder, context and packagecontext fields from Dagger
 * providers. The constructor, or create, stores one provider per field. Later, injectMembers calls
 * get on each provider and writes the results into the instance. The static helpers set a single
 * field, from a provider passed in at the call.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFragmentBase_MembersInjector implements MembersInjector<GameFragmentBase> {

  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  
  private final Provider<Context> contextProvider;
  
  /**
   * Yields a Context like contextProvider but is held separately, and it only ever feeds the
   * packagecontext field.
   */
  private final Provider<Context> packagecontextProvider;

  public GameFragmentBase_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider) {  
    // Java asserts run only with assertions enabled; otherwise a null provider is stored and fails
    // with NullPointerException at the first get.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<GameFragmentBase> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider) {  
      return new GameFragmentBase_MembersInjector(alertBuilderProvider, contextProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(GameFragmentBase instance) {
    // The null check comes before any provider is called, so no get runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order; if a get throws, the fields before it stay set and the
    // rest keep their old values.
    instance.alertBuilder = alertBuilderProvider.get();
    instance.context = contextProvider.get();
    instance.packagecontext = packagecontextProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance throws NullPointerException
   * at the field write.
   */
  public static void injectContext(GameFragmentBase instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectPackagecontext(GameFragmentBase instance, Provider<Context> packagecontextProvider) {
    instance.packagecontext = packagecontextProvider.get();
  }
}

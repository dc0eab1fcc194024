/*
 * Injector for GameFragmentBase. It holds three providers and copies one value from each into the
 * fragment when injectMembers runs. Two of the providers share the type Context, so only their
 * position tells them apart: the second constructor argument fills appContext and the third fills
 * packageContext. Swapping those two arguments still compiles, so argument order is the only
 * guard.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFragmentBaseMembersInjector implements MembersInjector<GameFragmentBase> {
  private final Provider<DialogBuilder> frameworkBeanProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Context> packageContextProvider;

  public GameFragmentBaseMembersInjector(
      Provider<DialogBuilder> frameworkBeanProvider,
      Provider<Context> appContextProvider,
      Provider<Context> packageContextProvider) {
    // These asserts guard against null providers only when assertions are enabled at run time.
    assert frameworkBeanProvider != null;
    this.frameworkBeanProvider = frameworkBeanProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<GameFragmentBase> create(
      Provider<DialogBuilder> frameworkBeanProvider,
      Provider<Context> appContextProvider,
      Provider<Context> packageContextProvider) {
    return new GameFragmentBaseMembersInjector(
        frameworkBeanProvider, appContextProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(GameFragmentBase instance) {
    // Fails before touching any provider when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanContext = frameworkBeanProvider.get();
    instance.appContext = appContextProvider.get();
    instance.packageContext = packageContextProvider.get();
  }

  /**
   * Each static helper sets one context field from the given provider and leaves the other fields
   * as they are.
   */
  public static void injectAppContext(
      GameFragmentBase instance, Provider<Context> appContextProvider) {
    instance.appContext = appContextProvider.get();
  }

  public static void injectPackageContext(
      GameFragmentBase instance, Provider<Context> packageContextProvider) {
    instance.packageContext = packageContextProvider.get();
  }
}

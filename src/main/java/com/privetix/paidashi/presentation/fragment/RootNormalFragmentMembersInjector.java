/*
 * Dagger members injector for RootNormalFragment. It holds five providers, and on each injection
 * it pulls values from them to fill six fields. The DialogBuilder provider feeds both beanContext
 * and dialogBuilder through two separate get() calls, so the two fields hold the same object only
 * if that provider is scoped. The static inject helpers each set a single field from one provider.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootNormalFragmentMembersInjector implements MembersInjector<RootNormalFragment> {
  private final Provider<DialogBuilder> settingsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsStore> dataProvider;
  private final Provider<RootToolManager> presenterProvider;
  private final Provider<RootDownloader> repositoryProvider;

  public RootNormalFragmentMembersInjector(Provider<DialogBuilder> settingsProvider,
      Provider<Context> contextProvider,
      Provider<SettingsStore> dataProvider,
      Provider<RootToolManager> presenterProvider,
      Provider<RootDownloader> repositoryProvider) {  
    // These asserts take effect only when assertions are enabled at run time.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<RootNormalFragment> create(Provider<DialogBuilder> settingsProvider,
      Provider<Context> contextProvider,
      Provider<SettingsStore> dataProvider,
      Provider<RootToolManager> presenterProvider,
      Provider<RootDownloader> repositoryProvider) {  
      return new RootNormalFragmentMembersInjector(settingsProvider, contextProvider, dataProvider, presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RootNormalFragment instance) {
    // A null target is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanContext = settingsProvider.get();
    instance.context = contextProvider.get();
    instance.dialogBuilder = settingsProvider.get();
    instance.data = dataProvider.get();
    instance.presenter = presenterProvider.get();
    instance.repository = repositoryProvider.get();
  }

  /**
   * Performs the same assignments, in the same order, as injectMembers, without going through the
   * MembersInjector interface.
   */
  public void injectFields(RootNormalFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.beanContext = settingsProvider.get();
    fragment.context = contextProvider.get();
    fragment.dialogBuilder = settingsProvider.get();
    fragment.data = dataProvider.get();
    fragment.presenter = presenterProvider.get();
    fragment.repository = repositoryProvider.get();
  }

  /**
   * Each static helper assigns one field from a single get() call and does not check for a null
   * fragment.
   */
  public static void injectContext(RootNormalFragment fragment, Provider<Context> contextProvider) {
    fragment.context  = contextProvider.get();
  }

  /**
   * Sets only dialogBuilder; beanContext is not touched by this helper.
   */
  public static void injectSettings(RootNormalFragment fragment, Provider<DialogBuilder> settingsProvider) {
    fragment.dialogBuilder  = settingsProvider.get();
  }

  public static void injectData(RootNormalFragment fragment, Provider<SettingsStore> dataProvider) {
    fragment.data  = dataProvider.get();
  }

  public static void injectPresenter(RootNormalFragment fragment, Provider<RootToolManager> presenterProvider) {
    fragment.presenter  = presenterProvider.get();
  }

  public static void injectRepository(RootNormalFragment fragment, Provider<RootDownloader> repositoryProvider) {
    fragment.repository  = repositoryProvider.get();
  }
}

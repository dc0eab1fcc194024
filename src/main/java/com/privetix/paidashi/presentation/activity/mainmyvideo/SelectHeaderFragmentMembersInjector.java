package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Performs Dagger member injection for SelectHeaderFragment. It only delegates to the shared
 * base-fragment injector with the DialogBuilder provider; the fragment declares no fields of its
 * own to fill here.
 */
public final class SelectHeaderFragmentMembersInjector implements
        MembersInjector<SelectHeaderFragment> {
  private final Provider<DialogBuilder> provider;

  public SelectHeaderFragmentMembersInjector(
      Provider<DialogBuilder> provider) {
    // This check only runs when JVM assertions are enabled, so a null provider may only fail when
    // it is first used.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SelectHeaderFragment> create(
      Provider<DialogBuilder> provider) {
      return new SelectHeaderFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SelectHeaderFragment instance) {
    // The instance is rejected before delegation, so the base injector never gets a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InjectingFragmentMembersInjector.injectSettings(instance, provider);
  }
}

package com.privetix.paidashi.presentation.activity.v2;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.activity.InjectingActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectMediaItemActivity's injected fields from one DialogBuilder provider.
 */
public final class SelectMediaItemActivityMembersInjector implements MembersInjector<SelectMediaItemActivity> {
    private final Provider<DialogBuilder> provider;

    @Override public void injectMembers(SelectMediaItemActivity instance) {
        injectActivity(instance);
    }

    public SelectMediaItemActivityMembersInjector(Provider<DialogBuilder> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SelectMediaItemActivity> create(Provider<DialogBuilder> provider) {
          return new SelectMediaItemActivityMembersInjector(provider);
      }


  /**
   * Throws on null. Only the app-level DialogBuilder is injected; the activity has no fields of its own.
   */
  public void injectActivity(SelectMediaItemActivity instance) {
    if (instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InjectingActivityMembersInjector.injectAppBean(instance, provider);
    
    
  }

  /**
   * Same as injectActivity without the null check.
   */
  public static void injectInstance(SelectMediaItemActivity instance, Provider<DialogBuilder> provider) {
    InjectingActivityMembersInjector.injectAppBean(instance, provider);
    
  }
}

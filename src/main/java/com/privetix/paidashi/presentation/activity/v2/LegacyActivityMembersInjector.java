package com.privetix.paidashi.presentation.activity.v2;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.activity.InjectingActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectMediaItemActivity's injected fields from one DialogBuilder provider.
 */
public final class LegacyActivityMembersInjector implements MembersInjector<SelectMediaItemActivity> {
    private final Provider<DialogBuilder> provider;

    @Override public void injectMembers(SelectMediaItemActivity instance) {
        injectActivity(instance);
    }

    public LegacyActivityMembersInjector(Provider<DialogBuilder> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SelectMediaItemActivity> create(Provider<DialogBuilder> provider) {
          return new LegacyActivityMembersInjector(provider);
      }


  /**
   * Throws on null. The app-level beans are injected before manager is set.
   */
  public void injectActivity(SelectMediaItemActivity instance) {
    if (instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InjectingActivityMembersInjector.injectAppBean(instance, provider) ;instance.manager = provider.get();;
    
    
  }

  /**
   * Sets only manager and skips injectAppBean.
   */
  public static void injectInstance(SelectMediaItemActivity instance, Provider<DialogBuilder> provider) {
 instance.manager = provider.get();;
    
  }
}

package com.privetix.paidashi.presentation.activity.v2;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.activity.InjectingActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectMediaItemActivityV2's injected fields from one DialogBuilder provider.
 */
public final class SelectMediaItemActivityV2MembersInjector implements MembersInjector<SelectMediaItemActivityV2> {
    private final Provider<DialogBuilder> provider;

    @Override public void injectMembers(SelectMediaItemActivityV2 instance) {
        injectActivity(instance);
    }

    public SelectMediaItemActivityV2MembersInjector(Provider<DialogBuilder> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SelectMediaItemActivityV2> create(Provider<DialogBuilder> provider) {
          return new SelectMediaItemActivityV2MembersInjector(provider);
      }


  /**
   * Throws on null. The app-level beans are injected before dialogHost is set.
   */
  public void injectActivity(SelectMediaItemActivityV2 instance) {
    if (instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InjectingActivityMembersInjector.injectAppBean(instance, provider) ;instance.dialogHost = provider.get();;
    
    
  }

  /**
   * Sets only dialogHost and skips injectAppBean.
   */
  public static void injectInstance(SelectMediaItemActivityV2 instance, Provider<DialogBuilder> provider) {
 instance.dialogHost = provider.get();;
    
  }
}

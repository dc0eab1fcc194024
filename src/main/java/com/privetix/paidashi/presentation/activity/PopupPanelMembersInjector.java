/*
 * Dagger members injector for PopupPanelActivity. create or the constructor wraps a provider, and
 * injectMembers routes through injectPopupFields, which fills the activity's fields from that
 * provider. The static injectPopupContext sets one field from whatever provider is passed to it.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector in which one DialogBuilder provider fills both beanFactory and
 * dialogBuilder.
 */
public final class PopupPanelMembersInjector implements MembersInjector<PopupPanelActivity>{
    private final javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> beanProvider;

    public PopupPanelMembersInjector(Provider<DialogBuilder> beanProvider)    {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later on get().
        assert (beanProvider != null);
        this.beanProvider = beanProvider;
    }

    @Override
    public void injectMembers(com.privetix.paidashi.presentation.activity.PopupPanelActivity object0)
    {
        this.injectPopupFields(object0);
    }

    public static dagger.MembersInjector<com.privetix.paidashi.presentation.activity.PopupPanelActivity> create(javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> beanProvider)    {
        return new com.privetix.paidashi.presentation.activity.PopupPanelMembersInjector(beanProvider);
    }

    public void injectPopupFields(com.privetix.paidashi.presentation.activity.PopupPanelActivity activity)
    {
        if (activity == null) {
            // A null activity fails here with this message before the provider is asked for
            // anything.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field makes its own get() call, so whether both fields hold one instance
            // depends on the provider's scope.
            activity.beanFactory = this.beanProvider.get();
            activity.dialogBuilder = this.beanProvider.get();
        }
    }

    /**
     * Sets only dialogBuilder, with no null check on the activity.
     */
    public static void injectPopupContext(PopupPanelActivity activity, Provider<DialogBuilder> contextProvider)    {
        activity.dialogBuilder = contextProvider.get();
    }
}

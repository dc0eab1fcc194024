/*
 * Dagger members injector for RotateVideoActivity that sets only beanFactory, from a DialogBuilder
 * provider. injectMembers and injectRotateFields do the same work, and create is a static factory
 * for the constructor.
 */
package com.privetix.paidashi.presentation.activity;

public final  class RotateVideoMembersInjector  implements dagger.MembersInjector<com.privetix.paidashi.presentation.activity.RotateVideoActivity>{
    private final javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> beanProvider;

    @Override
    public void injectMembers(com.privetix.paidashi.presentation.activity.RotateVideoActivity object0)
    {
        this.injectRotateFields(object0);
    }

    public RotateVideoMembersInjector(javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> provider)
    {
        // Enforced only when assertions are enabled; otherwise a null provider surfaces on the
        // first injection.
        assert (provider != null);
        this.beanProvider = provider;
    }

    public static dagger.MembersInjector<com.privetix.paidashi.presentation.activity.RotateVideoActivity> create(javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> provider)
    {
        return new com.privetix.paidashi.presentation.activity.RotateVideoMembersInjector(provider);
    }

    public void injectRotateFields(com.privetix.paidashi.presentation.activity.RotateVideoActivity activity)
    {
        // A null activity throws with this message before the provider is asked for a value.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.beanFactory = this.beanProvider.get();
        }
    }
}

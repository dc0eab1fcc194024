/*
 * Dagger members injector for PreviewStoryActivity that holds two providers, one for a
 * DialogBuilder and one for a Context. injectMembers delegates to injectStoryFields, which sets
 * beanFactory and packageContext from them. The static injectStoryContext sets only
 * packageContext.
 */
package com.privetix.paidashi.presentation.activity;

public final  class PreviewStoryMembersInjector implements dagger.MembersInjector<com.privetix.paidashi.presentation.activity.PreviewStoryActivity>{
    private final javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> beanProvider;
    private final javax.inject.Provider<android.content.Context> contextProvider;

    public PreviewStoryMembersInjector(javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> provider, javax.inject.Provider<android.content.Context> contextProvider)    {
        // Both asserts run only when assertions are enabled, so otherwise a null provider can be
        // kept until get() is called.
        assert (provider != null);
        this.beanProvider = provider;
        assert (contextProvider != null);
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(com.privetix.paidashi.presentation.activity.PreviewStoryActivity object0)    {
        this.injectStoryFields(object0);
    }

    public static dagger.MembersInjector<com.privetix.paidashi.presentation.activity.PreviewStoryActivity> create(javax.inject.Provider<com.privetix.framework.beans.dialog.DialogBuilder> provider, javax.inject.Provider<android.content.Context> contextProvider)
    {
        return new com.privetix.paidashi.presentation.activity.PreviewStoryMembersInjector(provider, contextProvider);
    }

    public void injectStoryFields(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity)
    {
        // A null activity raises NullPointerException with this message before either provider is
        // asked for a value.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.beanFactory = this.beanProvider.get();
            activity.packageContext = this.contextProvider.get();
        }
    }

    /**
     * There is no null check here: a null activity or provider fails with a plain
     * NullPointerException, and beanFactory is left untouched.
     */
    public static void injectStoryContext(com.privetix.paidashi.presentation.activity.PreviewStoryActivity activity, javax.inject.Provider<android.content.Context> provider)
    {
        activity.packageContext = provider.get();
    }
}

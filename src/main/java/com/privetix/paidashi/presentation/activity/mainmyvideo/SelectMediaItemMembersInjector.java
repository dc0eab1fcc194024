/*
 * Dagger members injector for the media item fragment. It runs the shared fragment injection with
 * the DialogBuilder provider, then sets injectedHost from that same provider.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMediaItemMembersInjector implements MembersInjector<SelectMediaItemFragment> {
    private final Provider<DialogBuilder> provider;

    public SelectMediaItemMembersInjector(Provider<DialogBuilder> dialogBuilderProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider fails
        // later at get().
        assert dialogBuilderProvider != null;
        this.provider = dialogBuilderProvider;
    }

    public static MembersInjector<SelectMediaItemFragment> create(Provider<DialogBuilder> dialogBuilderProvider) {
        return new SelectMediaItemMembersInjector(dialogBuilderProvider);
    }

    @Override
    public void injectMembers(SelectMediaItemFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        InjectingFragmentMembersInjector.injectSettings(fragment, this.provider);
        // get() is called once per injection, and whether it returns a new DialogBuilder depends
        // on how the provider is bound.
        fragment.injectedHost = this.provider.get();
    }

    public static void injectFragmentMembers(SelectMediaItemFragment instance, Provider<DialogBuilder> dialogBuilderProvider) {
        // Sets only injectedHost and skips the null check that injectMembers does.
        instance.injectedHost = dialogBuilderProvider.get();
    }
}

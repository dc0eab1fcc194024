/*
 * Dagger members injector for RecommendedVideoFragment. The constructor and create only store five
 * providers, and injectMembers later resolves them into the fragment. Injection first applies the
 * base fragment settings with the DialogBuilder provider, then sets context, httpClient,
 * dialogBuilder, paramsFactory and keyValueStore, in that order. The static single-field methods
 * each set one field from a provider passed in, and injectFragment does not use them.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedVideoFragmentMembersInjector implements MembersInjector<RecommendedVideoFragment> {
    /**
     * Each provider feeds one field. userProvider feeds dialogBuilder and the base settings,
     * netServiceProvider feeds httpClient, netImplProvider feeds paramsFactory, and netProvider
     * feeds keyValueStore.
     */
    private final Provider<DialogBuilder> userProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SimpleHttpClient> netServiceProvider;
    private final Provider<HttpParamsFactory> netImplProvider;
    private final Provider<KeyValueStore> netProvider;

    /**
     * The asserts only check when assertions are enabled. Otherwise a null provider is stored here
     * and fails at its first get() during injection.
     */
    public RecommendedVideoFragmentMembersInjector(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider, Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netImplProvider, Provider<KeyValueStore> netProvider) {
        assert userProvider != null;
        this.userProvider = userProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert netServiceProvider != null;
        this.netServiceProvider = netServiceProvider;
        assert netImplProvider != null;
        this.netImplProvider = netImplProvider;
        assert netProvider != null;
        this.netProvider = netProvider;
    }

    public static MembersInjector<RecommendedVideoFragment> create(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider, Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netImplProvider, Provider<KeyValueStore> netProvider) {
        return new RecommendedVideoFragmentMembersInjector(userProvider, contextProvider, netServiceProvider, netImplProvider, netProvider);
    }

    @Override
    public void injectMembers(RecommendedVideoFragment instance) {
        injectFragment(instance);
    }

    /**
     * A null instance throws before any provider is read. userProvider is read twice, once inside
     * injectSettings and once for dialogBuilder, so unless its binding is scoped the two reads may
     * return separate DialogBuilder objects.
     */
    public void injectFragment(RecommendedVideoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            InjectingFragmentMembersInjector.injectSettings(instance, this.userProvider);
            instance.context = this.contextProvider.get();
            instance.httpClient = this.netServiceProvider.get();
            instance.dialogBuilder = this.userProvider.get();
            instance.paramsFactory = this.netImplProvider.get();
            instance.keyValueStore = this.netProvider.get();
        }
    }

    public static void injectContext(RecommendedVideoFragment instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    /**
     * Sets only httpClient, leaving the other fields and the base settings untouched.
     */
    public static void injectNetService(RecommendedVideoFragment instance, Provider<SimpleHttpClient> netServiceProvider) {
        instance.httpClient = netServiceProvider.get();
    }

    public static void injectUser(RecommendedVideoFragment instance, Provider<DialogBuilder> userProvider) {
        instance.dialogBuilder = userProvider.get();
    }

    public static void injectNetImpl(RecommendedVideoFragment instance, Provider<HttpParamsFactory> netImplProvider) {
        instance.paramsFactory = netImplProvider.get();
    }

    public static void injectNet(RecommendedVideoFragment instance, Provider<KeyValueStore> netProvider) {
        instance.keyValueStore = netProvider.get();
    }
}

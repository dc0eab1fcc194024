/*
 * Fills the injected fields of the video-header fragment from four providers. create and the
 * constructor only store the providers. injectMembers delegates to injectFields, which first
 * applies the shared fragment settings with the dialog-builder provider. It then assigns the user
 * info, dialog builder, context and HTTP client, each from its own provider. injectNet sets only
 * the HTTP client.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVideoHeaderFragment_MembersInjector implements MembersInjector<MyVIdeoHeaderFragment> {
    private final Provider<DialogBuilder> beanProvider;
    private final Provider<UserInfo> stateProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SimpleHttpClient> netProvider;

    public MyVideoHeaderFragment_MembersInjector(Provider<DialogBuilder> beanProvider, Provider<UserInfo> stateProvider, Provider<Context> contextProvider, Provider<SimpleHttpClient> netProvider) {
        // These assert checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails later when get() is called on it.
        assert beanProvider != null;
        this.beanProvider = beanProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert netProvider != null;
        this.netProvider = netProvider;
    }

    public static MembersInjector<MyVIdeoHeaderFragment> create(Provider<DialogBuilder> beanProvider,
                                                                Provider<UserInfo> stateProvider, Provider<Context> contextProvider,
                                                                Provider<SimpleHttpClient> netProvider) {
        return new MyVideoHeaderFragment_MembersInjector(beanProvider, stateProvider, contextProvider, netProvider);
    }

    @Override
    public void injectMembers(MyVIdeoHeaderFragment instance) {
        injectFields(instance);
    }

    public void injectFields(MyVIdeoHeaderFragment instance) {
        // A null fragment is rejected before any provider is queried or any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            InjectingFragmentMembersInjector.injectSettings(instance, this.beanProvider);
            // Each assignment calls get() separately, so whether it returns a shared instance
            // depends on the provider's binding.
            instance.videoBean = stateProvider.get();
            instance.dialogBuilder = beanProvider.get();
            instance.context = contextProvider.get();
            instance.httpClient = netProvider.get();
        }
    }

    public static void injectNet(MyVIdeoHeaderFragment fragment, Provider<SimpleHttpClient> netProvider) {
        fragment.httpClient = netProvider.get();
    }
}

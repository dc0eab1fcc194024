/*
 * Declares a FeatureScope graph that adds the networking and download bindings of NetModule and
 * DownloadModule on top of ApplicationComponent, whose context and application it also re-exposes
 * by extending it. Qualifiers keep same-typed bindings apart: the unqualified SimpleHttpClient and
 * the one named "sync" are distinct bindings, like the named user agent and cache preferences.
 */
package com.privetix.framework.component;

import android.content.SharedPreferences;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.download.di.DownloadModule;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.di.NetModule;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.scope.FeatureScope;

import dagger.Component;

import javax.inject.Named;

@FeatureScope
@Component(dependencies = ApplicationComponent.class,modules = {NetModule.class,DownloadModule.class})
public interface NetComponent extends ApplicationComponent {

    @Named("userAgent")
    String getUserAgent();

    @Named("cache")
    SharedPreferences getUserSharedPreferences();

    SimpleHttpClient getAsyncHttpRequestClient();

    @Named("sync")
    SimpleHttpClient getIHttpRequestClient();

    RequestStateListener getNetState();

    DownloadManager getDownload();

    HttpParamsFactory getRequestParamsFactory();

    KeyValueStore getCache();

}

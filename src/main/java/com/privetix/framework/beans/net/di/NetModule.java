/*
 * Dagger module wiring the networking layer. It builds a user-agent string, and two HTTP clients
 * receive it: one unnamed and one qualified "sync". It also opens the "cache" preferences and
 * binds PrefStore and ConnectivityMonitor to their interfaces. Methods marked FeatureScope yield
 * one instance per scope; unscoped ones run on every injection.
 */
package com.privetix.framework.beans.net.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.ConnectivityMonitor;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.beans.net.impl.PrefStore;
import com.privetix.framework.beans.net.impl.okhttpimpl.OkHttpClientImpl;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.scope.FeatureScope;
import com.privetix.framework.utils.RomUtils;

import dagger.Module;
import dagger.Provides;

import java.net.CookieStore;

import javax.inject.Named;

@Module
public class NetModule {

    @FeatureScope
    @Provides
    @Named("userAgent")
    public String provideUserAgent(@QualifierApplicationContext.applicatonContext Context context) {
        String appName = "paidashi";
        // With a version code of 42, appVersion becomes "v(42)" and the returned string ends with
        // "/v(42)".
        String appVersion = String.format("v(%d)", RomUtils.getVersionCode(context.getApplicationContext()));
        // appName fills both the first and second placeholders.
        return String.format("sampleco/Android/%s/%s/%s", appName, appName, appVersion);

    }

    @FeatureScope
    @Provides
    public SimpleHttpClient provideHttpClient(@QualifierApplicationContext.applicatonContext Context context, @Named("userAgent") String userAgent) {
        // Built the same way as provideSyncHttpClient below; only the qualifier tells the two
        // bindings apart.
        SimpleHttpClient httpClient = new OkHttpClientImpl(context);
        httpClient.setUrl(userAgent);
        return httpClient;
    }

    @FeatureScope
    @Provides
    @Named("sync")
    public SimpleHttpClient provideSyncHttpClient(@QualifierApplicationContext.applicatonContext Context context, @Named("userAgent") String userAgent) {
        SimpleHttpClient httpClient = new OkHttpClientImpl(context);
        httpClient.setUrl(userAgent);
        return httpClient;
    }


    /**
     * Unscoped, so each injection point receives a new HttpParamsFactory.
     */
    @Provides
    public HttpParamsFactory provideHttpParamsFactory() {
        return new HttpParamsFactory();
    }


    @FeatureScope
    @Provides
    @Named("cache")
    public SharedPreferences provideCachePreferences(@QualifierApplicationContext.applicatonContext Context context) {
        // MODE_PRIVATE limits the "cache" file to this app's own UID.
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    private static volatile CookieStore cookieStore;

    @FeatureScope
    @Provides
    public KeyValueStore bindKeyValueStore(PrefStore prefStore) {
        return prefStore;
    }

    /**
     * Unscoped, so each injection returns whatever the ConnectivityMonitor binding supplies at
     * that time.
     */
    @Provides
    public RequestStateListener bindNetState(ConnectivityMonitor connectivityMonitor) {
        return connectivityMonitor;
    }

}

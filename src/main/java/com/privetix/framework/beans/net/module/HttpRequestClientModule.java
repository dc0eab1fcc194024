/*
 * Dagger module that supplies the networking objects. It builds a user-agent string from the app's
 * version code and two OkHttpClientImpl clients set up with that user agent, one unqualified and
 * one named "sync". It also supplies a RequestParamsFactory and private "cache" SharedPreferences,
 * and exposes CacheImpl and NetStateListenerImpl through their interfaces. Methods marked
 * @NetScope give one instance per NetScope component; the others run on every request.
 */
package com.privetix.framework.beans.net.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.beans.net.impl.CacheImpl;
import com.privetix.framework.beans.net.impl.NetStateListenerImpl;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.beans.net.impl.okhttpimpl.OkHttpClientImpl;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.scope.NetScope;
import com.privetix.framework.utils.SystemUtil;

import dagger.Provides;

import java.net.CookieStore;

import javax.inject.Named;

@dagger.Module
public class HttpRequestClientModule {

    private volatile static CookieStore cookieStore ;
    @NetScope
    @Provides
    @Named("userAgent")
    public String proviceUserAgent(@QualifierApplicationContext.applicatonContext Context context) {
        // For a version code of 120 this gives "privetix/Android/paidashi/paidashi/v(120)".
        return String.format("privetix/Android/paidashi/paidashi/v(%d)", SystemUtil.getVersionCode(context.getApplicationContext()));
    }

    /**
     * Builds a client bound to the given context and sets the injected user agent on it before
     * returning it.
     */
    @NetScope
    @Provides
    public IHttpRequestClient proviceAsyncHttpRequestClient(@QualifierApplicationContext.applicatonContext Context context, @Named("userAgent") String userAgent) {
        IHttpRequestClient httpRequestClient = new OkHttpClientImpl(context);
        httpRequestClient.setUserAgent(userAgent);
        return httpRequestClient;
    }

    @NetScope
    @Provides
    @Named("sync")
    public IHttpRequestClient proviceSyncHttpRequestClient(@QualifierApplicationContext.applicatonContext Context context, @Named("userAgent") String userAgent) {
        IHttpRequestClient httpRequestClient = new OkHttpClientImpl(context);
        httpRequestClient.setUserAgent(userAgent);
        return httpRequestClient;
    }

    /**
     * Unscoped, so each injection point gets a new RequestParamsFactory.
     */
    @Provides
    public RequestParamsFactory provideRequestParamsFactory() {
        return new RequestParamsFactory();
    }

    /**
     * MODE_PRIVATE limits the "cache" preferences file to this app; the scope means one handle is
     * reused.
     */
    @NetScope
    @Provides
    @Named("cache")
    public SharedPreferences provideUserPrefs(@QualifierApplicationContext.applicatonContext Context context) {
        return context.getSharedPreferences("cache",Context.MODE_PRIVATE);
    }

    /**
     * Exposes the injected CacheImpl as ICache; the scope keeps one instance per NetScope
     * component.
     */
    @NetScope
    @Provides
    public ICache provideCache(CacheImpl cache) {
        return cache;
    }

    /**
     * Unscoped binding that passes the listener through exactly as its own provider creates it.
     */
    @Provides
    public INetStateListener provideNetState(NetStateListenerImpl listener) {
        return listener;
    }

}

package com.privetix.system.module;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.Module;
import dagger.Provides;

/**
 * The cookie managers and loginers hold the client as IHttpRequestClient and build their params
 * with RequestParamsFactory. NetModule's client (OkHttpClientImpl) serves both client interfaces,
 * so they get that same instance and share its cookies with the SimpleHttpClient users.
 */
@Module
public class PrivetixNetModule {

    @Provides
    public static IHttpRequestClient provideHttpRequestClient(SimpleHttpClient httpClient) {
        return (IHttpRequestClient) httpClient;
    }

    @Provides
    public static RequestParamsFactory provideRequestParamsFactory() {
        return new RequestParamsFactory();
    }
}

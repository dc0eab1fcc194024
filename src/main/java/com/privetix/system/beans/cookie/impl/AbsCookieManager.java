/*
 * Keeps the WebView cookie store and the injected HTTP client's cookies in step for one site,
 * whose URL, domain and path come from the subclass. Both fields are set by a members injector
 * after construction, so any method called before injection fails on a null field.
 */
package com.privetix.system.beans.cookie.impl;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.CookieSyncHelper;
import com.privetix.system.beans.cookie.ICookieManager;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

public abstract class AbsCookieManager implements ICookieManager {
    @Inject
    @QualifierApplicationContext.applicatonContext
    Context context;
    @Inject
    IHttpRequestClient httpRequestClient;

    @Override
    public void init() {

    }

    @Override
    public void syncFromWebviewToHttpclient() {
        List<Cookie> cookies = CookieSyncHelper.getCookiesFromWebview(context,this.getURl(),this.getDOMAIN(),this.getPATH());
        CookieSyncHelper.setCookiesToHttpClient(httpRequestClient,cookies);
    }

    @Override
    public void syncFromHttpclentToWebview() {
        List<Cookie> cookies = httpRequestClient.getCookies();
        // Sends every cookie the client holds, with no domain or path filter, keyed only by the
        // URL.
        CookieSyncHelper.setCookiesToWebview(context,this.getURl(),cookies);
    }

    @Override
    public void reset() {
        CookieSyncHelper.clearWebViewCookies(context,this.getURl(),this.getDOMAIN(),this.getPATH());
        httpRequestClient.clearCookies();
    }

    @Override
    public List<Cookie> getCookies() {
        // Reads the WebView store, not the client, so client-set cookies appear here only after a
        // sync to WebView.
        return CookieSyncHelper.getCookiesFromWebview(context,this.getURl(),this.getDOMAIN(),this.getPATH());
    }

    @Override
    public abstract String getURl();
    @Override
    public abstract String getDOMAIN();
    @Override
    public abstract String getPATH();
}

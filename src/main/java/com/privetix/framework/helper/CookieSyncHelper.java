/*
 * Copies cookies between the WebView CookieManager and OkHttp Cookie objects, and hands Cookie
 * lists to an IHttpRequestClient. Writers build "name=value; domain=D; path=P" strings, pass them
 * to setCookie, then sync through CookieSyncManager. Readers parse the semicolon-separated string
 * that getCookie returns for a URL back into Cookie objects, using a domain and path the caller
 * supplies. The WebView methods call CookieSyncManager.createInstance first, since
 * CookieSyncManager.getInstance fails until an instance exists.
 */
package com.privetix.framework.helper;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Cookie;

public class CookieSyncHelper {
    /**
     * description 同步cookie到WEBVIEW
     */
    public static void setCookiesToWebview(Context context, String url, String keyString,
                                           String value, String domain, String path) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Only name, value, domain and path are written; no expiry is included. With key "sid",
        // value "abc", domain D and path "/", this gives "sid=abc; domain=D; path=/".
        String cookieStr = keyString + "=" + value + "; domain=" + domain + "; path=" + path;
        cookieManager.setCookie(url, cookieStr);
        Log.v("set-cookie:tran", cookieStr);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * description 同步cookie到WEBVIEW
     */
    public static void setCookiesToWebview(Context context, String url, List<Cookie> cookies) {
        // A null or empty list returns before the cookie manager is touched, so nothing is synced.
        if (cookies == null || cookies.isEmpty()) return;
        // Holds the names of cookies already written with a nonzero expiresAt.
        ArrayList<String> notNullExpiryCookieKey = new ArrayList<>();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            String nString = cookie.name().trim();
            boolean notnull = notNullExpiryCookieKey.contains(nString);
            // A cookie whose expiresAt is 0 is skipped when a cookie of the same trimmed name with
            // a nonzero expiry was already written. For [sid expiring, sid 0], only the first is
            // sent. For [sid 0, sid expiring], both are sent and the later one overwrites the
            // earlier.
            if (notnull && cookie.expiresAt() == 0) continue;
            if (cookie.expiresAt() != 0) notNullExpiryCookieKey.add(nString);
            // Expiry, secure and httpOnly flags of the Cookie are not carried into the WebView
            // string.
            String cookieStr = nString + "=" + cookie.value() + "; domain=" + cookie.domain() + "; path=" + cookie.path();
            cookieManager.setCookie(url, cookieStr);
            Log.v("set-cookie", cookie.toString());
            Log.v("set-cookie:tran", cookieStr);
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Returns null rather than an empty list when the URL has no cookies or none survive parsing,
     * so callers must check for null.
     */
    public static List<Cookie> getCookiesFromWebview(
            Context context, String url, String domain, String path) {
        List<Cookie> cookies = new ArrayList<>();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookieStr = cookieManager.getCookie(url);
        if (cookieStr == null) {
            cookies = null;
        } else {
            String[] array = cookieStr.split(";");
            for (String s : array) {
                // The limit of 2 keeps '=' inside values: "t=a=b" gives name "t" and value "a=b".
                String[] nameValue = s.split("=", 2);
                // Entries with no '=' or an empty value are skipped.
                if (nameValue.length > 1 && !StringUtil.isEmptyOrNull(nameValue[1])) {
                    try {
                        Cookie cookie = new Cookie.Builder()
                                .name(nameValue[0].trim())
                                .value(nameValue[1].trim())
                                .domain(domain)
                                .path(path)
                                .build();
                        cookies.add(cookie);

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Turns an all-rejected result into null, matching the no-cookie case.
            if (cookies.size() <= 0) cookies = null;
        }

        return cookies;
    }

    public static void setCookiesToHttpClient(
            IHttpRequestClient httpRequestClient, String cookieName, String cookieValue,
            Date expiresDate) {

    }

    public static void setCookiesToHttpClient(
            IHttpRequestClient httpRequestClient, List<Cookie> cookies) {
        // A null list is ignored, so the result of getCookiesFromWebview can be passed straight
        // in.
        if (cookies != null) httpRequestClient.addCookies(cookies);
    }

    /**
     * description webview清除sessionCookie
     */
    public static void clearWebViewCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes only session cookies; persistent cookies stay in the WebView store.
        cookieManager.removeSessionCookie();
    }

    /**
     * description webview清除指定cookie
     */
    public static void clearWebViewCookies(Context context, String url, String domain, String path) {
        // Does not delete cookies. Each cookie with a non-empty value for the URL is overwritten
        // with an empty value under the given domain and path.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookieStr = cookieManager.getCookie(url);
        if (cookieStr != null) {
            String[] array = cookieStr.split(";");
            for (String s : array) {
                // Split without a limit: "t=a=b" gives three parts, but only the name in part 0 is
                // used.
                String[] nameValue = s.split("=");
                if (nameValue.length > 1 && !StringUtil.isEmptyOrNull(nameValue[1])) {
                    String cookieStr2 = nameValue[0].trim() + "=" + "" +
                            "; domain=" + domain + "; path=" + path;

                    cookieManager.setCookie(url, cookieStr2);
                }
            }
            // Sync runs only when the URL had cookies to overwrite.
            CookieSyncManager.getInstance().sync();
        }
    }
}

/*
 * Copies cookies between OkHttp Cookie objects and the platform WebView CookieManager. Writes
 * build strings of the form 'name=value; domain=...; path=...', and reads split the manager's
 * 'a=1; b=2' string back into Cookie objects. Each WebView method first creates the
 * CookieSyncManager instance. setCookie, setCookies and removeCookies end with a sync so the
 * WebView store sees their changes. It also hands OkHttp cookies to a SimpleHttpClient.
 */
package com.privetix.framework.support;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Cookie;

public class CookieUtils {

    /**
     * No expiry is written, so the stored cookie carries only name, value, domain and path; the
     * log line omits the value.
     */
    public static void setCookie(Context context, String url, String name, String value, String domain, String path) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String format = "%s=%s; domain=%s; path=%s";
        String cookieStr = String.format(format, name, value, domain, path);
        cookieManager.setCookie(url, cookieStr);
        Log.v("set-cookie:tran", String.format("%s; domain=%s; path=%s", name, domain, path));
        CookieSyncManager.getInstance().sync();
    }

    public static void setCookies(Context context, String url, List<Cookie> cookies) {
        // Null or empty input returns before touching the manager, so no sync happens.
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        // Holds names already written from cookies with a nonzero expiresAt; a later cookie of the
        // same name whose expiresAt is 0 is skipped. Example: [sid at 5000, sid at 0] writes only
        // the first, while [sid at 0, sid at 5000] writes both.
        ArrayList<String> exist = new ArrayList<>();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String format = "%s=%s; domain=%s; path=%s";
        String name;
        for (Cookie cookie : cookies) {
            name = cookie.name().trim();
            if (exist.contains(name) && cookie.expiresAt() == 0) {
                // 已有同名持久cookie时不保存临时cookie
                continue;
            }
            if (cookie.expiresAt() != 0) {
                exist.add(name);
            }
            // Only name, value, domain and path reach the WebView store; expiry and secure or
            // httpOnly flags are not written.
            String cookieStr = String.format(format, name, cookie.value(), cookie.domain(), cookie.path());
            cookieManager.setCookie(url, cookieStr);
            Log.v("set-cookie", name);
            Log.v("set-cookie:tran", String.format("%s; domain=%s; path=%s", name, cookie.domain(), cookie.path()));
        }
        CookieSyncManager.getInstance().sync();
    }

    // 从WebView的Cookie中获取
    public static List<Cookie> getCookies(Context context, String url, String domain, String path) {
        // Returns null, not an empty list, both when the manager has nothing for url and when no
        // pair survives parsing, so callers must check for null.
        List<Cookie> cookiesList = new ArrayList<Cookie>();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookiesStr = cookieManager.getCookie(url);
        if (cookiesStr != null) {
            // Example: "a=1; b=; c=x=y" gives a=1 and c=x=y; b is skipped because its value is
            // empty.
            String[] cookies = cookiesStr.split(";");
            String[] keyValue;
            for (String cookie : cookies) {
                keyValue = cookie.split("=", 2);
                if (keyValue.length > 1 && !StringUtils.isEmpty(keyValue[1])) {
                    // If the builder throws IllegalArgumentException for one pair, that pair is
                    // skipped and parsing continues with the rest.
                    try {
                        // The manager's string carries only names and values, so every cookie
                        // built here gets the caller's domain and path.
                        cookiesList.add(new Cookie.Builder()
                                .name(keyValue[0].trim())
                                .value(keyValue[1].trim())
                                .domain(domain)
                                .path(path)
                                .build());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
            return cookiesList.size() > 0 ? cookiesList : null;
        }
        return null;
    }

    public static void addCookie(SimpleHttpClient client, String key, String value, Date expires) {

    }

    /**
     * A null list is ignored; otherwise the list is passed to the client.
     */
    public static void syncCookies(SimpleHttpClient client, List<Cookie> cookies) {
        if (cookies != null) {
            client.setCookies(cookies);
        }
    }

    /**
     * Asks the WebView store to drop its session cookies and leaves persistent ones.
     */
    public static void clearSessionCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
    }

    /**
     * Blanks each cookie visible for url that has a non-empty value by writing 'name=' under the
     * given domain and path.
     */
    public static void removeCookies(Context context, String url, String domain, String path) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookiesStr = cookieManager.getCookie(url);
        if (cookiesStr != null) {
            String[] cookies = cookiesStr.split(";");
            String[] keyValue;
            for (String cookie : cookies) {
                // Unlike getCookies, there is no split limit here, but only the name and whether
                // text follows the first '=' matter. Example: 'c=x=y' blanks c; 'b=' splits to
                // just 'b' and is skipped.
                keyValue = cookie.split("=");
                if (keyValue.length > 1 && !StringUtils.isEmpty(keyValue[1])) {
                    String format = "%s=; domain=%s; path=%s";
                    String cookieStr = String.format(format, keyValue[0].trim(), domain, path);
                    cookieManager.setCookie(url, cookieStr);
                }
            }
            // Sync runs only when the manager returned a cookie string for url.
            CookieSyncManager.getInstance().sync();
        }
    }
}

/*
 * Contract for moving cookies between WebView and the HTTP client, scoped by one site's URL,
 * domain and path.
 */
package com.privetix.system.beans.cookie;

import java.util.List;

import okhttp3.Cookie;

public interface ICookieManager {
    void init();
    void syncFromWebviewToHttpclient();
    void syncFromHttpclentToWebview();
    void reset();
    List<Cookie> getCookies();

    String getURl();
    String getDOMAIN();
    String getPATH();
}

/*
 * Contract for a cookie session bound to one base URL, domain and path, with calls to read, clear,
 * push and pull its cookies, plus an init hook.
 */
package com.privetix.system.beans.cookie;

import java.util.List;

import okhttp3.Cookie;

public abstract interface CookieSession
{
  public abstract List<Cookie> getCookies();

  public abstract void pushCookies();

  public abstract void pullCookies();

  public abstract void clearCookies();

  public abstract String getBaseUrl();

  public abstract String getDomain();

  public abstract String getPath();

  public abstract void init();
}

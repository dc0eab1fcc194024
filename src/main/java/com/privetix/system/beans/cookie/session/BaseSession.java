/*
 * Shared cookie handling for sessions. Subclasses supply the base URL, domain and path, and the
 * methods here pass them, together with the injected Context, to CookieUtils, or work on the
 * injected SimpleHttpClient. clearCookies empties both the stored cookies and the client's
 * cookies. Both fields must be injected before any cookie method is called.
 */
package com.privetix.system.beans.cookie.session;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.support.CookieUtils;
import com.privetix.system.beans.cookie.CookieSession;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

public abstract class BaseSession
  implements CookieSession
{

  /**
   * Package-private, so the generated members injectors in this package can assign it directly. It
   * is passed to every CookieUtils call.
   */
  @Inject
  @QualifierApplicationContext.applicatonContext
  Context context;

  @Inject
  SimpleHttpClient httpClient;

  @Override
  public void clearCookies()
  {
    CookieUtils.removeCookies(this.context, getBaseUrl(), getDomain(), getPath());
    // Both sides are cleared, so a later pushCookies cannot bring back cookies the client still
    // held.
    this.httpClient.clearCookies();
  }

  @Override
  public List<Cookie> getCookies()
  {
    return CookieUtils.getCookies(this.context, getBaseUrl(), getDomain(), getPath());
  }

  /**
   * Does nothing by default; subclasses may override it.
   */
  @Override
  public void init()
  {
  }

  // Copies the HTTP client's cookies into the stored cookies for this session's URL.
  @Override
  public void pullCookies()
  {
    List<Cookie> localList = this.httpClient.getCookies();
    // Stores under the base URL alone, while reads and removals also pass the domain and path.
    CookieUtils.setCookies(this.context, getBaseUrl(), localList);
  }

  // Hands the stored cookies for this session's URL to the HTTP client.
  @Override
  public void pushCookies()
  {
    List<Cookie> localList = CookieUtils.getCookies(this.context, getBaseUrl(), getDomain(), getPath());
    CookieUtils.syncCookies(this.httpClient, localList);
  }

  @Override
  public abstract String getBaseUrl();

  @Override
  public abstract String getDomain();

  @Override
  public abstract String getPath();
}

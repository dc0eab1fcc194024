/*
 * Keeps one platform's token and expiry in shared preferences through SharedPrefsUtil. Every call
 * passes the subclass's getPlatform() string, so each platform keeps separate values under the
 * same two keys.
 */
package com.privetix.system.beans.account.platform;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.support.SharedPrefsUtil;
import com.privetix.system.beans.account.AccountSession;

import javax.inject.Inject;

public abstract class AbstractAccount implements AccountSession {

  private final static String TOKEN_KEY  = "token";
  private final static String EXPIRES_KEY = "expires";

  /**
   * Package-private so the members injectors in this package can assign it directly; it is null
   * until one runs, and every method below reads it.
   */
  @QualifierApplicationContext.applicatonContext
  @Inject
  Context context;

  @Override
  public boolean isLoggedIn() {
    // True only while the stored expiry, compared with System.currentTimeMillis(), is not yet past
    // and the stored token is non-empty; after clear() the expiry is 0, so this returns false.
    return System.currentTimeMillis() <= getExpires() && !TextUtils.isEmpty(
        SharedPrefsUtil.getValue(context, getPlatform(), TOKEN_KEY, (String) null));
  }

  @Override
  public String getToken() {
    return SharedPrefsUtil.getValue(context, getPlatform(), TOKEN_KEY, (String) null);
  }

  @Override
  public long getExpires() {
    // Falls back to 0 when nothing is stored, which isLoggedIn treats as already expired.
    return SharedPrefsUtil.getValue(context, getPlatform(), EXPIRES_KEY, (long) 0);
  }

  @Override
  public void save(String token, long expires) {
    SharedPrefsUtil.putValue(context, getPlatform(), TOKEN_KEY, token);
    SharedPrefsUtil.putValue(context, getPlatform(), EXPIRES_KEY, expires);
  }

  @Override
  public void clear() {
    // Overwrites the token with an empty string and the expiry with 0 rather than removing the
    // keys; either value alone makes isLoggedIn false.
    SharedPrefsUtil.putValue(context, getPlatform(), TOKEN_KEY, "");
    SharedPrefsUtil.putValue(context, getPlatform(), EXPIRES_KEY, (long) 0);
  }

  abstract protected String getPlatform();
}

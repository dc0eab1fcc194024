/*
 * Contract for one stored login token and its expiry, saved and cleared together.
 */
package com.privetix.system.beans.account;

public interface AccountSession {
  String getToken();

  long getExpires();

  void clear();

  void save(String token, long expires);

  boolean isLoggedIn();
}

/*
 * Contract for a stored token and its expiry, with login and logout.
 */
package com.privetix.system.beans.account3rd;

public interface IAccount3rd {
    public boolean isLogined();
    public String getToken();
    public long getExpires();
    public void onLogin(String token, long expires);
    public void onLogout();
}

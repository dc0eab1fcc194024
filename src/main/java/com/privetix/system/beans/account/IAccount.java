/*
 * Declares a read-only view of an account's login flag and profile strings.
 */
package com.privetix.system.beans.account;

public interface IAccount {
    public boolean isLogined();
    public String getBid();
    public String getEmail();
    public String getThumb();
    public String getNickname();
}

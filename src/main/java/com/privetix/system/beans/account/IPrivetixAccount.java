/*
 * Contract for an account session whose login also records an integer VIP status; callers report
 * login, profile edits and logout through the on-methods, and the getters read back the result.
 */
package com.privetix.system.beans.account;

public interface IPrivetixAccount {
    public boolean isLogined();
    public String getBId();
    public String getEmail();
    public String getUid();
    public String getHead();
    public String getNickname();
    public int getVipStatus();
    public void onLogin(String bid,String uid,String nickname,String user_head_img,int vipStatus);
    public void onModifyName(String nickname);
    public void onModifyEmail(String email);
    public void onLogout();
}

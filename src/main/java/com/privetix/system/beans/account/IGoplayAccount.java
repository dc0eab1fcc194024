package com.privetix.system.beans.account;

/**
 * Same contract as IPrivetixAccount, except that login carries no VIP status.
 */
public interface IGoplayAccount {
    public boolean isLogined();
    public String getBId();
    public String getEmail();
    public String getUid();
    public String getHead();
    public String getNickname();
    public void onLogin(String bid, String uid, String nickname, String user_head_img);
    public void onModifyName(String nickname);
    public void onModifyEmail(String email);
    public void onLogout();
}

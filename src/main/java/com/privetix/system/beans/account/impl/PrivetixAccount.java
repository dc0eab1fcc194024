/*
 * Keeps one account session in memory, the same as GoplayAccount plus an integer vipStatus:
 * onLogin sets every field and the flag, name and email edits apply only while logged in, and
 * onLogout returns all fields to their starting values.
 */
package com.privetix.system.beans.account.impl;

import com.privetix.system.beans.account.IPrivetixAccount;

public class PrivetixAccount implements IPrivetixAccount {

    private boolean logined = false;
    private String bid = null;
    private String uid = null;
    private String head = null;
    private String email = null;
    private String nickname = null;
    /**
     * Starts at 0 and onLogout resets it to 0, so a logged-out instance reports the same status as
     * a new one.
     */
    private int vipStatus;

    @Override
    public boolean isLogined() {
        return logined;
    }

    @Override
    public String getBId() {
        return bid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getHead() {
        return head;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public int getVipStatus() {
        return vipStatus;
    }

    @Override
    final public void onLogin(String bid,String uid,String nickname,String user_head_img, int vipStatus) {
        this.bid = bid;
        this.uid = uid;
        this.nickname = nickname;
        logined = true;
        this.head = user_head_img;
        // Email is not a login argument, so it is cleared here; it can be set afterward through
        // onModifyEmail.
        this.email = null;
        this.vipStatus = vipStatus;
    }

    @Override
    public void onModifyName(String nickname) {
        if(logined)
            this.nickname = nickname;
    }

    @Override
    public void onModifyEmail(String email) {
        if(logined)
            this.email = email;
    }

    @Override
    public void onLogout() {
        logined = false;
        bid = null;
        uid = null;
        nickname = null;
        head = null;
        email = null;
        vipStatus = 0;
    }
}

/*
 * Holds one account session in plain fields: onLogin fills them and sets the flag, the two
 * onModify methods change a single field only while logged in, and onLogout returns every field to
 * its starting value.
 */
package com.privetix.system.beans.account.impl;

import com.privetix.system.beans.account.IGoplayAccount;

/**
 * Same in-memory session as PrivetixAccount, minus vipStatus. State lasts only as long as the
 * instance.
 */
public class GoplayAccount implements IGoplayAccount {

    private boolean logined = false;
    private String bid = null;
    private String uid = null;
    private String head = null;
    private String email = null;
    private String nickname = null;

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
    final public void onLogin(String bid,String uid,String nickname,String user_head_img) {
        this.bid = bid;
        this.uid = uid;
        this.nickname = nickname;
        logined = true;
        this.head = user_head_img;
        this.email = null;
    }

    @Override
    public void onModifyName(String nickname) {
        // An edit made before login is dropped silently rather than kept for later.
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
    }
}

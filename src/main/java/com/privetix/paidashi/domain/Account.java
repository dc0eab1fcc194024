/*
 * Holds a user's profile and login data behind IAccount, filled either from a server JSON object
 * or from SharedPreferences. The two parse methods read different sets of keys. JSON sets only
 * bid, email, thumbnail and nickname, while preferences also restore the account name, password,
 * QQ identifiers and the last login time and type. Neither parse touches the logged-in flag, which
 * changes only through setLogined.
 */
package com.privetix.paidashi.domain;

import android.content.SharedPreferences;

import com.privetix.system.beans.account.IAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class Account implements IAccount {
    /**
     * 未登录方式
     */
    public static final int LOGIN_TYPE_NULL = 0;
    /**
     * 本地登录
     */
    public static final int LOGIN_TYPE_ACCOUNT = 1;
    /**
     * QQ登录
     */
    public static final int LOGIN_TYPE_QQ = 2;
    /**
     * 微信登录
     */
    public static final int LOGIN_TYPE_WX = 3;
    /**
     * 第三方登录
     */
    public static final int LOGIN_TYPE_OUTER = 4;
    /**
     * web登录
     */
    public static final int LOGIN_TYPE_WEB = 5;

    private boolean logined = false;

    private String bid = null;
    private String thumb = null;
    private String email = null;
    private String nickname = null;
    private String account = null;
    private String password = null;
    private String openid_qq = null;
    private String token_qq = null;

    private long lastLoginTime;
    /**
     * Holds one of the LOGIN_TYPE_ constants. A preferences load with no stored value gives 0,
     * which is LOGIN_TYPE_NULL.
     */
    private int lastLoginType;

    @Override
    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    @Override
    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    @Override
    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public void setLastLoginTime(long time) {
        this.lastLoginTime = time;
    }

    public int getLastLoginType() {
        return this.lastLoginType;
    }

    public void setLastLoginType(int type) {
        this.lastLoginType = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenid_qq() {
        return openid_qq;
    }

    public void setOpenid_qq(String openid_qq) {
        this.openid_qq = openid_qq;
    }

    public String getToken_qq() {
        return token_qq;
    }

    public void setToken_qq(String token_qq) {
        this.token_qq = token_qq;
    }

    /**
     * Ignores any argument that is not a JSONObject and leaves every field as it was.
     */
    public void parse(Object mobileInterRootData) throws JSONException {
        if (mobileInterRootData instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) mobileInterRootData;
            // getString throws JSONException when a key is missing, so bid, email and nickname are
            // required. Fields are set in order, so a missing email leaves the new bid in place
            // while thumb and nickname keep their old values.
            bid = jsonObject.getString("bid");
            email = jsonObject.getString("email");
            // thumbFileName is optional: when it is absent, any earlier thumbnail is cleared to
            // null rather than kept.
            if (jsonObject.has("thumbFileName")) {
                thumb = jsonObject.getString("thumbFileName");
            } else {
                thumb = null;
            }
            nickname = jsonObject.getString("nickname");
        }
    }

    /**
     * Every key is optional here: missing strings become null and missing numbers become 0. The
     * thumbnail comes from the key thumb, not from thumbFileName as in the JSON form.
     */
    public void parse(SharedPreferences prefs) {
        bid = prefs.getString("bid", null);
        account = prefs.getString("account", null);
        email = prefs.getString("email", null);
        lastLoginTime = prefs.getLong("lastLoginTime", 0);
        lastLoginType = prefs.getInt("lastLoginType", 0);
        nickname = prefs.getString("nickname", null);
        openid_qq = prefs.getString("openid_qq", null);
        token_qq = prefs.getString("token_qq", null);
        password = prefs.getString("password", null);
        thumb = prefs.getString("thumb", null);
    }
}

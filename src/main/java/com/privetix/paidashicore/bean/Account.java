/*
 * Holds a signed-in user's profile, login details and VIP data, filled from a server JSON object
 * or from SharedPreferences and read through the IAccount getters. The two parse methods set
 * different groups of fields. The JSON form covers profile, VIP status, remaining VIP time and the
 * four counters, while the preferences form also restores account, password, login time and type,
 * QQ data and phone. Neither one sets vipLevel, which comes only from setVipLevel, and getVipLevel
 * combines it with vipStatus.
 */
package com.privetix.paidashicore.bean;

import android.content.SharedPreferences;

import com.privetix.system.beans.account.IAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>简要说明</h1>用户对象
 *
 */
public class Account implements IAccount {
    /**
     * Login type codes as stored in lastLoginType; LOGIN_TYPE_NULL matches the 0 default that
     * parse(SharedPreferences) uses.
     */
    public static final int LOGIN_TYPE_NULL = 0;
    public static final int LOGIN_TYPE_ACCOUNT = 1;
    public static final int LOGIN_TYPE_QQ = 2;
    public static final int LOGIN_TYPE_WX = 3;
    public static final int LOGIN_TYPE_OUTER = 4;
    public static final int LOGIN_TYPE_WEB = 5;
    /**
     * VIP level codes; getVipLevel turns VIP_LEVEL_OLDER (1) into VIP_LEVEL_GOLDEN (13).
     */
    public static final int VIP_LEVEL_NOT = 0;
    public static final int VIP_LEVEL_OLDER = 1;
    public static final int VIP_LEVEL_IRON = 10;
    public static final int VIP_LEVEL_BRONZE = 11;
    public static final int VIP_LEVEL_SILVER = 12;
    public static final int VIP_LEVEL_GOLDEN = 13;
    /**
     * vipStatus codes; getVipLevel tests only for the value 0.
     */
    public static final int NOT_VIP = 0;
    public static final int IS_VIP = 1;
    public static final int OUT_OF_DATE_VIP = 2;

    /**
     * Changed only through setLogined; neither parse method touches it.
     */
    private boolean logined = false;// 是否登录
    private String account = null;// 账号
    private String password = null;// 密码
    private String bid = null;// 用户id
    private String thumb = null;// 用户头像
    private String email = null;// 邮箱
    private String nickname = null;// 昵称

    private long lastLoginTime;// 上次登录时间
    private int lastLoginType;// 上次登录类型

    private String openid_qq; // qq登录信息
    private String token_qq;
    private int vipLevel;
    private int vipStatus = 0;// vip 订购情况 0：未订购；1：订购；2：订购过期
    /**
     * Filled from the JSON key mobilePdsExpire or the preference vipDuration, and 0 when either is
     * missing.
     */
    private int vipDuration = 0; // vip服务剩余时长
    private int fansCount;
    private int idolCount;
    private int bookCount;
    private int cardCount;
    private String phone;

    public int getVipLevel() {
        // A status of 0 hides any stored level and yields 0. Any other status, including
        // OUT_OF_DATE_VIP, passes the level through with 1 mapped to 13. For example, status 2
        // with level 1 gives 13, and status 1 with level 12 gives 12.
        if (getVipStatus() == 0)
            return 0;
        else
            return vipLevel == 1 ? 13 : vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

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
        return lastLoginTime;
    }

    public void setLastLoginTime(long time) {
        this.lastLoginTime = time;
    }

    public int getLastLoginType() {
        return lastLoginType;
    }

    public void setLastLoginType(int lastLoginType) {
        this.lastLoginType = lastLoginType;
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

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getVipDuration() {
        return vipDuration;
    }

    public void setVipDuration(int vipDuration) {
        this.vipDuration = vipDuration;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getIdolCount() {
        return idolCount;
    }

    public void setIdolCount(int idolCount) {
        this.idolCount = idolCount;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void parse(Object userObj) throws JSONException {
        // Input that is not a JSONObject leaves every field as it was.
        if (userObj instanceof JSONObject) {
            JSONObject o = (JSONObject) userObj;
            // optString gives an empty string and optInt gives 0 for a missing key, so absent keys
            // overwrite earlier values instead of keeping them. The server key img fills thumb and
            // name fills nickname.
            bid = o.optString("bid");
            email = o.optString("email");
            thumb = o.optString("img");
            nickname = o.optString("name");
            setVipStatus(o.optInt("vip"));
            vipDuration = o.optInt("mobilePdsExpire");
            fansCount = o.optInt("fansCount");
            idolCount = o.optInt("idolCount");
            bookCount = o.optInt("bookCount");
            cardCount = o.optInt("cardCount");
        }
    }

    public void parse(SharedPreferences sp) {
        // Missing keys fall back to null for strings and 0 for numbers, so a stored account with
        // no lastLoginType reads as LOGIN_TYPE_NULL.
        bid = sp.getString("bid", null);
        account = sp.getString("account", null);
        email = sp.getString("email", null);
        lastLoginTime = sp.getLong("lastLoginTime", 0);
        lastLoginType = sp.getInt("lastLoginType", 0);
        nickname = sp.getString("nickname", null);
        openid_qq = sp.getString("openid_qq", null);
        token_qq = sp.getString("token_qq", null);
        password = sp.getString("password", null);
        thumb = sp.getString("thumb", null);
        // The login stores the status under "vipStatus", while the JSON parse reads it from "vip".
        setVipStatus(sp.getInt("vipStatus", 0));
        // vipLevel is not restored here, so getVipLevel afterwards works with whatever level was
        // set earlier, or 0 for a new object.
        vipDuration = sp.getInt("vipDuration", 0);
        fansCount = sp.getInt("fansCount", 0);
        idolCount = sp.getInt("idolCount", 0);
        bookCount = sp.getInt("bookCount", 0);
        cardCount = sp.getInt("cardCount", 0);
        phone = sp.getString("phone", null);
    }
}

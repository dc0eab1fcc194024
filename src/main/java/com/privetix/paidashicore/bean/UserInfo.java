/*
 * Holds the signed-in user's profile, filled from a server JSON object by loadFromJson or from
 * SharedPreferences by loadFromPreferences, and exposes it through getters and through the
 * ShareConfig methods. loadFromPreferences also keeps the preferences object, which refresh and
 * save need afterwards; before that call both do nothing. The two loaders use different key names
 * and fill different fields, and neither sets loggedIn, autoLogin or vipType, which only their
 * setters change.
 */
package com.privetix.paidashicore.bean;

import android.content.SharedPreferences;

import com.privetix.system.beans.sharing.ShareConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements ShareConfig{
    private boolean loggedIn = false;
    private SharedPreferences preferences;
    private String account = null;
    private String password = null;
    private String bid = null;
    private String thumb = null;
    private String email = null;
    private String nickname = null;
    private int mobilePdsVip = 0;
    private int mobilePdsExpire = 0;
    private int fansCount;
    private int idolCount;
    private int bookCount;
    private int cardCount;
    private int gender;

    public static final int AUTO_LOGIN_OFF = 0;
    public static final int AUTO_LOGIN_ON = 1;

    private int lastLoginType;
    private long lastLoginTime;
    private String mobileMdStr;
    private String openidQq;
    private String tokenQq;
    private boolean autoLogin = true;

    public static final int GENDER_UNKNOWN = 0x00;
    public static final int GENDER_MALE = 0x01;
    public static final int GENDER_FEMALE = 0x02;
    
    
	/**
	 * Any nonzero mobilePdsVip counts as membership here, while isVip needs exactly 1. With
	 * mobilePdsVip 0 the result is VIP_TYPE_NONE whatever vipType holds; a stored vipType of 1
	 * comes back as CODE_13, and other values pass through, e.g. 11 stays 11.
	 */
	public int getVipType() {
		if (getMobilePdsVip() == 0) {
			return VIP_TYPE_NONE;
		}
		if (vipType == 1) {
			return CODE_13;
		}
		return vipType;
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
	}

	/**
	 * Written only through setVipType; getVipType filters it through mobilePdsVip.
	 */
	private int vipType;
    
    public static final int VIP_TYPE_NONE = 0;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    
    
	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}
	
	/**
	 * ShareConfig views: isEnabled reports loggedIn, and getChannel, getAppId, getSecret and
	 * getLabel return bid, thumb, email and nickname.
	 */
	@Override
	public boolean isEnabled() {
		return loggedIn;
	}

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isVip() {
        return mobilePdsVip == 1;
    }

    public String getBid() {
        return bid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Reads the fields again from the preferences that loadFromPreferences last read.
     */
    public void refresh() {
        // Until loadFromPreferences has run, preferences is null and this does nothing. A reload
        // overwrites every field it reads, with null or 0 for missing keys, but leaves gender,
        // loggedIn and vipType as they are.
        if (preferences != null) {
            loadFromPreferences(preferences);
        }
    }

    /**
     * Saves a profile change under the key that refresh() and the next start read.
     */
    public void save(String key, String value) {
        if (preferences != null) {
            // apply() writes to disk asynchronously; fields here change only when refresh reads
            // the key back, and only for keys loadFromPreferences knows.
            preferences.edit().putString(key, value).apply();
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
	public String getChannel() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    @Override
	public String getAppId() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
	public String getSecret() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
	public String getLabel() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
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

    public String getOpenidQq() {
        return openidQq;
    }

    public void setOpenidQq(String openidQq) {
        this.openidQq = openidQq;
    }

    public String getTokenQq() {
        return tokenQq;
    }

    public void setTokenQq(String tokenQq) {
        this.tokenQq = tokenQq;
    }
    
    public int getMobilePdsVip() {
		return mobilePdsVip;
	}

	public void setMobilePdsVip(int mobilePdsVip) {
		this.mobilePdsVip = mobilePdsVip;
	}
	
	public int getMobilePdsExpire() {
		return mobilePdsExpire;
	}

	public void setMobilePdsExpire(int mobilePdsExpire) {
		this.mobilePdsExpire = mobilePdsExpire;
	}
	
	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}
	
	public int getCardCount() {
		return cardCount;
	}

	public void setCardCount(int cardCount) {
		this.cardCount = cardCount;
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
	
	public String getMobileMdStr() {
		return mobileMdStr;
	}

	public void setMobileMdStr(String mobileMdStr) {
		this.mobileMdStr = mobileMdStr;
	}

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void loadFromJson(Object result) throws JSONException {
        // Any other type is ignored without error. bid, email and nickname use getString, so a
        // missing one throws JSONException after the fields before it are already replaced;
        // counters and gender default to 0 and mobileMdStr to an empty string when absent.
        if (result instanceof JSONObject) {
            JSONObject json = (JSONObject) result;

            bid = json.getString("bid");
            email = json.getString("email");
            // thumb comes from the normal key and is cleared when that key is absent.
            if (json.has("normal")) {
            	thumb = json.getString("normal") ;
            } else {
            	thumb =  null ;
            }
            
            nickname = json.getString("nickname");
            setMobilePdsVip(json.optInt("mobilePdsVip"));
            mobilePdsExpire = json.optInt("mobilePdsExpire");
            fansCount = json.optInt("fansCount");
            idolCount = json.optInt("idolCount");
            bookCount = json.optInt("bookCount");
            cardCount = json.optInt("cardCount");
            mobileMdStr = json.optString("mobileMdStr");
        	gender = json.optInt("gender");
        }
    }

    public void loadFromPreferences(SharedPreferences preferences) {
        // Kept so refresh and save can reach the same store later.
        this.preferences = preferences;
        // Keys differ from the JSON names: vipStatus feeds mobilePdsVip, vipDuration feeds
        // mobilePdsExpire and phone feeds mobileMdStr. Gender is not read here, and missing keys
        // give null or 0.
        bid = preferences.getString("bid", null);
        account = preferences.getString("account", null);
        email = preferences.getString("email", null);
        lastLoginTime = preferences.getLong("lastLoginTime", 0);
        lastLoginType = preferences.getInt("lastLoginType", 0);
        nickname = preferences.getString("nickname", null);
        openidQq = preferences.getString("openid_qq", null);
        tokenQq = preferences.getString("token_qq", null);
        password = preferences.getString("password", null);
        thumb = preferences.getString("thumb", null);
        setMobilePdsVip(preferences.getInt("vipStatus", 0));
        mobilePdsExpire = preferences.getInt("vipDuration", 0);
        fansCount = preferences.getInt("fansCount", 0);
        idolCount = preferences.getInt("idolCount", 0);
        bookCount = preferences.getInt("bookCount", 0);
        cardCount = preferences.getInt("cardCount", 0);
        mobileMdStr = preferences.getString("phone", null);
    }
}

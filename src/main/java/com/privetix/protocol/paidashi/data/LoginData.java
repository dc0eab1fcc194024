/*
 * Carries a login result (success flag, account fields, counters and cookies) between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must agree field by field.
 * Cookies are stored as ParcelableOkHttpCookie so they can cross a Parcel, and getCookies turns
 * them back into OkHttp Cookie objects.
 */
package com.privetix.protocol.paidashi.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * Description: 登录反馈数据
 */

public class LoginData implements Parcelable {
    /**
     * 是否成功
     */
    public boolean isSuccess = false;

    /**
     * Values for the type field, which defaults to TYPE_ACCOUNT.
     */
    public static final String TYPE_ACCOUNT = "type_account";
    public static final String TYPE_QQ = "type_qq";

    /**
     * 登录类型
     */
    public String type = TYPE_ACCOUNT;

    /**
     * All default to null; Parcel writes a null String and reads it back as null, so none of them
     * has to be set before parcelling.
     */
    public String bid, nickname, thumb, phone, email, token, openid, password;

    /**
     * cookie
     */
    public ParcelableOkHttpCookie[] cookies;

    /**
     * vip status
     */
    public int vipStatus = 0;

    public int vipDuration;
    //存放粉丝数
    public int fansCount = 0;
    //存放关注的人数量
    public int idolCount = 0;
    //存放作品数量
    public int bookCount = 0;
    //存放已绑定卡片数量
    public int cardCount = 0;
    //性别
    public int gender = 0;
    //会员等级
    public int vipLevel = 0;
    //首次登录标记，由登录方填写
    public int firstLogin = 0;

    public LoginData() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; phone, password, gender,
     * vipLevel and firstLogin follow the counters. A new field must go at the same position on
     * both sides.
     */
    protected LoginData(Parcel in) {
        // The flag travels as an int, 1 for true and 0 for false, matching writeToParcel.
        isSuccess = in.readInt() == 1;
        bid = in.readString();
        email = in.readString();
        thumb = in.readString();
        nickname = in.readString();
        type = in.readString();
        openid = in.readString();
        token = in.readString();
        vipStatus = in.readInt();
        vipDuration = in.readInt();
        fansCount = in.readInt();
        idolCount = in.readInt();
        bookCount = in.readInt();
        cardCount = in.readInt();
        phone = in.readString();
        password = in.readString();
        gender = in.readInt();
        vipLevel = in.readInt();
        firstLogin = in.readInt();
        try {
            // Cookies come last; a null array is written as a null marker. Any exception here is logged
            // and swallowed, so the fields above are kept.
            Parcelable[] par = in.readParcelableArray(ParcelableOkHttpCookie.class.getClassLoader());
            // A null or zero-length array leaves cookies null, so an empty array written by
            // writeToParcel comes back as null, not as an empty array.
            if (par != null && par.length > 0) {
                cookies = new ParcelableOkHttpCookie[par.length];
                for (int i = 0; i < par.length; i++) {
                    // Each element must be a ParcelableOkHttpCookie; if a cast fails, the catch
                    // below keeps the array built so far, with the remaining slots null.
                    cookies[i] = (ParcelableOkHttpCookie) par[i];
                }
            }
        } catch (Exception e) {
            Log.v("ResponseLoginEvent", e.toString());
        }
    }

    /**
     * 获取cookie
     */
    public List<Cookie> getCookies() {
        // Returns a new list on each call, empty when cookies is null; each stored cookie becomes
        // one OkHttp Cookie, in array order.
        List<Cookie> list = new ArrayList<>();
        if (cookies != null) {
            for (int i = 0; i < cookies.length; i++) {
                Cookie.Builder builder = new Cookie.Builder();

                builder.name(cookies[i].getName());
                builder.value(cookies[i].getValue());
                builder.expiresAt(cookies[i].getExpiresAt());
                builder.domain(cookies[i].getDomain());
                builder.path(cookies[i].getPath());
                // secure() and httpOnly() take no argument, so they are only called when the
                // stored flag is true; otherwise the built cookie lacks the flag.
                if (cookies[i].isSecure()) {
                    builder.secure();
                }
                if (cookies[i].isHttpOnly()) {
                    builder.httpOnly();
                }
                if (cookies[i].isHttpOnly()) {
                    builder.httpOnly();
                }

                list.add(builder.build());
            }
        }
        return list;
    }

    /**
     * Android rebuilds the object through this public static CREATOR field, which delegates to the
     * Parcel constructor.
     */
    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isSuccess ? 1 : 0);
        dest.writeString(bid);
        dest.writeString(email);
        dest.writeString(thumb);
        dest.writeString(nickname);
        dest.writeString(type);
        dest.writeString(openid);
        dest.writeString(token);
        dest.writeInt(vipStatus);
        dest.writeInt(vipDuration);
        dest.writeInt(fansCount);
        dest.writeInt(idolCount);
        dest.writeInt(bookCount);
        dest.writeInt(cardCount);
        dest.writeString(phone);
        dest.writeString(password);
        dest.writeInt(gender);
        dest.writeInt(vipLevel);
        dest.writeInt(firstLogin);
        // Cookies are written last, matching the read order; the null branch still writes a
        // marker, so the reader finds a null array in place of the cookie data.
        if (cookies != null)
            dest.writeParcelableArray(cookies, flags);
        else
            dest.writeParcelableArray((Parcelable[]) null, flags);
    }
}

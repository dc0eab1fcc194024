package com.privetix.protocol.paidashi.data;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.Cookie;

/**
 * Description: 可随LoginData跨进程、跨类加载器传递的OkHttp cookie
 */
public class ParcelableOkHttpCookie implements Parcelable {
    private String name, value, domain, path;
    private long expiresAt;
    private boolean secure, httpOnly;

    public ParcelableOkHttpCookie(Cookie cookie) {
        name = cookie.name();
        value = cookie.value();
        expiresAt = cookie.expiresAt();
        domain = cookie.domain();
        path = cookie.path();
        secure = cookie.secure();
        httpOnly = cookie.httpOnly();
    }

    /**
     * Order must match writeToParcel.
     */
    protected ParcelableOkHttpCookie(Parcel in) {
        name = in.readString();
        value = in.readString();
        expiresAt = in.readLong();
        domain = in.readString();
        path = in.readString();
        secure = in.readInt() == 1;
        httpOnly = in.readInt() == 1;
    }

    public static final Creator<ParcelableOkHttpCookie> CREATOR = new Creator<ParcelableOkHttpCookie>() {
        @Override
        public ParcelableOkHttpCookie createFromParcel(Parcel in) {
            return new ParcelableOkHttpCookie(in);
        }

        @Override
        public ParcelableOkHttpCookie[] newArray(int size) {
            return new ParcelableOkHttpCookie[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getDomain() {
        return domain;
    }

    public String getPath() {
        return path;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeLong(expiresAt);
        dest.writeString(domain);
        dest.writeString(path);
        dest.writeInt(secure ? 1 : 0);
        dest.writeInt(httpOnly ? 1 : 0);
    }
}

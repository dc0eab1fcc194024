package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user of an album, by account id (bid) and nickname.
 */
public class User implements Parcelable {
    private String bid;
    private String nickname;

    public User() {
    }

    protected User(Parcel in) {
        bid = in.readString();
        nickname = in.readString();
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bid);
        dest.writeString(nickname);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}

/*
 * Models a single market media item with a name, a URL, a thumbnail URL, a format, a duration, an
 * author and create and update times. Its writer and its constructor move these through an Android
 * Parcel in the same fixed order. The only constructor takes a Parcel and is protected, so code
 * outside this package and its subclasses obtains instances through CREATOR rather than with new.
 */
package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

public class Material implements Parcelable {
    private String name;
    private String url;
    private String thumbUrl;
    private String format;
    private int duration;
    private String author;
    private String createTime;
    private String updateTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * duration is written second, between name and url, which is not the order the fields are
     * declared in. The Parcel constructor follows this written order, not the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(duration);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeString(format);
        dest.writeString(author);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }

    /**
     * Must mirror writeToParcel step by step. For example, moving the readInt for duration after
     * url would read the url string's bytes as the duration and shift every later field.
     */
    protected Material(Parcel in) {
        name = in.readString();
        duration = in.readInt();
        url = in.readString();
        thumbUrl = in.readString();
        format = in.readString();
        author = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    /**
     * Package rebuilds its materials list through this creator.
     */
    public static final Creator<Material> CREATOR = new MaterialCreator();
}

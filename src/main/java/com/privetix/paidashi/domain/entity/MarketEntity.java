/*
 * A market item with public fields for the title, URL, thumbnail, count, sort and update time.
 * Through the MarketItem interface it exposes the title as the caption and the URL as the link.
 * Only title and url are written to a Parcel and restored from it, so the other fields return to
 * their defaults after a round trip.
 */
package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketEntity implements Parcelable, MarketItem {
    public String title;
    public String url;
    public String thumbUrl;
    public int count;
    public int sort;
    public long updateTime;

    public MarketEntity() {
    }

    // ignored by this entity
    @Override
    public void setCount(int count) {
    }

    /**
     * Restores only title and url, the two values writeToParcel stores. After unparceling,
     * thumbUrl is null and count, sort and updateTime are 0.
     */
    protected MarketEntity(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    /**
     * MarketItem's caption is simply the title field.
     */
    @Override
    public String getCaption() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * MarketItem's link is the same value as url.
     */
    @Override
    public String getLink() {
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

    /**
     * count is public, so it can still be assigned directly even though setCount discards its
     * argument.
     */
    public int getCount() {
        return count;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public static final Creator<MarketEntity> CREATOR = new MarketEntityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}

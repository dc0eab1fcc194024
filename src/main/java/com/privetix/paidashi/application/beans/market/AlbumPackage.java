/*
 * Models one entry of an album: a position, a count, a name, a thumbnail URL and a description. It
 * round-trips these through an Android Parcel with a writer and a constructor that must use the
 * same field order.
 */
package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumPackage implements Parcelable{
    private int position;
    private int count;
    private String name;
    private String thumbUrl;
    private String description;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first, then the three strings; the Parcel constructor reads them back in
        // this same sequence.
        dest.writeInt(position);
        dest.writeInt(count);
        dest.writeString(name);
        dest.writeString(thumbUrl);
        dest.writeString(description);
    }

    /**
     * A mismatch in order or type against writeToParcel (for example, reading a string where an
     * int was written) misreads every later field.
     */
    protected AlbumPackage(Parcel in) {
        position = in.readInt();
        count = in.readInt();
        name = in.readString();
        thumbUrl = in.readString();
        description = in.readString();
    }

    /**
     * Album rebuilds its packages list through this creator, so an AlbumPackage must stay
     * parcelable for Album to round-trip.
     */
    public static final Creator<AlbumPackage> CREATOR = new AlbumPackageCreator();

    public AlbumPackage() {
    }
}

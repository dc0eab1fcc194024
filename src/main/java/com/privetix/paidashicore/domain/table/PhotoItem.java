/*
 * Maps a photo row for OrmLite, with a generated id, a file path, a long date and a float
 * rotation, and lets it cross Android parcels. writeToParcel writes id, path, date and rotation in
 * that order, and the package-private Parcel constructor, reached through PhotoItemCreator as
 * CREATOR, reads them back in the same order.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class PhotoItem implements Parcelable {

    @DatabaseField(generatedId = true)
    private int photoId;

    @DatabaseField
    private String path;

    @DatabaseField
    private long date;

    @DatabaseField
    private float rotation;

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public PhotoItem() {

    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Two PhotoItems are equal when their photoIds match; any other object is compared by Object
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PhotoItem) {
            PhotoItem source = (PhotoItem) o;
            return this.photoId == source.getPhotoId();
        }
        return super.equals(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.photoId);
        dest.writeString(this.path);
        dest.writeLong(this.date);
        dest.writeFloat(this.rotation);
    }

    /**
     * The read order must match writeToParcel exactly, or fields get values meant for other
     * fields.
     */
    PhotoItem(Parcel src) {
        this.photoId = src.readInt();
        this.path = src.readString();
        this.date = src.readLong();
        this.rotation = src.readFloat();
    }

    public static final Parcelable.Creator<PhotoItem> CREATOR =
            new PhotoItemCreator();
}

/*
 * Photo variant of AbsClipVO that adds a stored rotation and reports clip type 2. It is both an
 * ORMLite table and Parcelable. The parcel constructor reads the superclass fields first and then
 * the rotation, mirroring writeToParcel, so both must keep that order.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class PhotoClipVO extends AbsClipVO implements Parcelable {
    @DatabaseField
    private float rotation = 0;//图片旋转

    public PhotoClipVO() {
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    /**
     * Takes an int but stores it as a float, and getRotation returns it unchanged, with no
     * wrapping into 0–359.
     */
    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public int getType() {
        return 2;
    }

    PhotoClipVO(Parcel in) {
        super(in);
        rotation = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(rotation);
    }

    /**
     * Rebuilds instances through the package-private parcel constructor.
     */
    public static final Parcelable.Creator<PhotoClipVO> CREATOR = new Parcelable.Creator<PhotoClipVO>() {
        @Override
        public PhotoClipVO createFromParcel(Parcel in) {
            return new PhotoClipVO(in);
        }

        @Override
        public PhotoClipVO[] newArray(int size) {
            return new PhotoClipVO[size];
        }
    };

    @Override
    public String toString() {
        return "PhotoClipVO=" + "-----------type=" +getType()+ super.toString();
    }
}

/*
 * Parcelable creator for PhotoEntity. createFromParcel calls the public Parcel constructor, and
 * newArray allocates an array of the requested size, each through a public helper method.
 */
package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoEntityCreator implements Parcelable.Creator<PhotoEntity> {

    PhotoEntityCreator() {
    }

    public PhotoEntity createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    public PhotoEntity[] newArray(int size) {
        return newPhotoEntityArray(size);
    }


    public PhotoEntity fromParcel(Parcel parcel) {
        return new PhotoEntity(parcel);
    }

    public PhotoEntity[] newPhotoEntityArray(int size) {
        return new PhotoEntity[size];
    }
}

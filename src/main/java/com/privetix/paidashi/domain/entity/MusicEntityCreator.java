/*
 * Parcelable creator for MusicEntity. createFromParcel calls the protected Parcel constructor, and
 * newArray allocates an array of the requested size, each through a public helper method.
 */
package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MusicEntityCreator implements Parcelable.Creator<MusicEntity> {

    MusicEntityCreator() {
    }

    public MusicEntity createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    public MusicEntity[] newArray(int size) {
        return newMusicEntityArray(size);
    }


    public MusicEntity fromParcel(Parcel parcel) {
        return new MusicEntity(parcel);
    }

    public MusicEntity[] newMusicEntityArray(int size) {
        return new MusicEntity[size];
    }
}

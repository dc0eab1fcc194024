package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumEntityCreator implements Parcelable.Creator<AlbumEntity> {

    AlbumEntityCreator() {
    }

    @Override
    public AlbumEntity createFromParcel(Parcel in) {
        return new AlbumEntity(in);
    }

    @Override
    public AlbumEntity[] newArray(int size) {
        return new AlbumEntity[size];
    }
}

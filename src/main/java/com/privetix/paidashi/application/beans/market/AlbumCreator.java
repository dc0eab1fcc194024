package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumCreator implements Parcelable.Creator<Album> {

    AlbumCreator() {
    }

    @Override
    public Album createFromParcel(Parcel in) {
        return new Album(in);
    }

    @Override
    public Album[] newArray(int size) {
        return new Album[size];
    }
}

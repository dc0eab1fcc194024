package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumPackageCreator implements Parcelable.Creator<AlbumPackage> {

    AlbumPackageCreator() {
    }

    @Override
    public AlbumPackage createFromParcel(Parcel in) {
        return new AlbumPackage(in);
    }

    @Override
    public AlbumPackage[] newArray(int size) {
        return new AlbumPackage[size];
    }
}

package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

final class PackageCreator implements Parcelable.Creator<Package> {

    PackageCreator() {
    }

    @Override
    public Package createFromParcel(Parcel in) {
        return new Package(in);
    }

    @Override
    public Package[] newArray(int size) {
        return new Package[size];
    }
}

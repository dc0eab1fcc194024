package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

final class MaterialCreator implements Parcelable.Creator<Material> {

    MaterialCreator() {
    }

    @Override
    public Material createFromParcel(Parcel in) {
        return new Material(in);
    }

    @Override
    public Material[] newArray(int size) {
        return new Material[size];
    }
}

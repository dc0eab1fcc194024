/*
 * Raw Parcelable.Creator that rebuilds a RootToolData by reading its nine parcel fields in the
 * order writeToParcel wrote them, and allocates typed arrays. Both Object-typed overrides delegate
 * to the typed helpers.
 */
package com.privetix.paidashi.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class RootToolDataCreator implements Parcelable.Creator {


    @Override
    public Object createFromParcel(Parcel in) {
        return readRootToolData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newRootToolDataArray(size);
    }

    public RootToolData readRootToolData(Parcel in) {
        RootToolData data = new RootToolData();
        data.setOrder(in.readInt());
        data.setTitle(in.readString());
        data.setName(in.readString());
        data.setDescription(in.readString());
        data.setCount(in.readInt());
        data.setIcon(in.readString());
        data.setIconRes(in.readInt());
        data.setPackageName(in.readString());
        data.setPath(in.readString());
        return data;
    }

    public RootToolData[] newRootToolDataArray(int size) {
        return new RootToolData[size];
    }

}

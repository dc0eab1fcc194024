/*
 * Raw Parcelable.Creator whose Object-typed callbacks delegate to typed helpers that build a
 * ShareEntity from a parcel and allocate ShareEntity arrays.
 */
package com.privetix.paidashi.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareEntityCreator implements Parcelable.Creator {


    @Override
    public Object createFromParcel(Parcel in) {
        return readShareEntity(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newShareEntityArray(size);
    }

    public ShareEntity readShareEntity(Parcel in) {
        return new ShareEntity(in);
    }

    public ShareEntity[] newShareEntityArray(int size) {
        return new ShareEntity[size];
    }

}

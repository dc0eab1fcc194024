package com.privetix.paidashi.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the raw Creator, so the interface methods return Object. They delegate to the typed
 * methods below.
 */
final class AVParametersCreator implements Parcelable.Creator{
    public Object createFromParcel(Parcel in){
        return this.fromParcel(in);
    }
    public Object[] newArray(int size){
        return this.newParamsArray(size);
    }

    public AVParameters fromParcel(Parcel in){
        return new AVParameters(in);
    }

    public AVParameters[] newParamsArray(int size){
        // Every element of the new array starts as null.
        return new AVParameters[size];
    }
}

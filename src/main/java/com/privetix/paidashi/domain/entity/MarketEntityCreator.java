package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MarketEntityCreator implements Parcelable.Creator<MarketEntity> {

    MarketEntityCreator() {
    }

    @Override
    public MarketEntity createFromParcel(Parcel in) {
        return new MarketEntity(in);
    }

    @Override
    public MarketEntity[] newArray(int size) {
        return new MarketEntity[size];
    }
}

/*
 * A Parcelable creator for MediaItem: it rebuilds an item through the MediaItem Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.privetix.paidashi.presentation.editorv2.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaItemCreator implements Parcelable.Creator<MediaItem> {
    @Override
    public MediaItem createFromParcel(Parcel source) {
        return createItem(source);
    }

    @Override
    public MediaItem[] newArray(int size) {
        return newItemArray(size);
    }


    public MediaItem createItem(Parcel p) {
        return new MediaItem(p);
    }

    public MediaItem[] newItemArray(int size) {
        return new MediaItem[size];
    }
}

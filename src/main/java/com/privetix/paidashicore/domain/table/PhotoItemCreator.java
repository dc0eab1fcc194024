/*
 * Rebuilds PhotoItem objects from a Parcel through PhotoItem's package-private Parcel constructor
 * and makes PhotoItem arrays; PhotoItem uses it as its CREATOR.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoItemCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public PhotoItem parseParcel(Parcel source) {
    return new PhotoItem(source);
  }
    
  public PhotoItem[] createArray(int size) {
    return new PhotoItem[size];
  }
  
}

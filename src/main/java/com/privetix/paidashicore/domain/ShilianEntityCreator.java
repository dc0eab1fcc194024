/*
 * Rebuilds ShilianEntity objects from a Parcel by calling their Parcel constructor, and makes
 * ShilianEntity arrays; it implements the raw Creator interface, so the overrides return Object.
 */
package com.privetix.paidashicore.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ShilianEntityCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public ShilianEntity parseParcel(Parcel source) {
    return new ShilianEntity(source);
  }
    
  public ShilianEntity[] createArray(int size) {
    return new ShilianEntity[size];
  }
  
}

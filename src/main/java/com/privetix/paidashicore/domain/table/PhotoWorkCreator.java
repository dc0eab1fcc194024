/*
 * Rebuilds PhotoWork objects from a Parcel by calling PhotoWork's Parcel constructor, and makes
 * PhotoWork arrays sized as Android's parceling code requests.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoWorkCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public PhotoWork parseParcel(Parcel source) {
    return new PhotoWork(source);
  }
    
  public PhotoWork[] createArray(int size) {
    return new PhotoWork[size];
  }
  
}

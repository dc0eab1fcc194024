/*
 * Rebuilds WorkPhotoTable objects from a Parcel by calling WorkPhotoTable's Parcel constructor,
 * and makes WorkPhotoTable arrays sized as Android's parceling code requests.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

final class WorkPhotoTableCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public WorkPhotoTable parseParcel(Parcel source) {
    return new WorkPhotoTable(source);
  }
    
  public WorkPhotoTable[] createArray(int size) {
    return new WorkPhotoTable[size];
  }
  
}

/*
 * Rebuilds VideoWork objects from a Parcel by calling VideoWork's Parcel constructor, and makes
 * VideoWork arrays sized as Android's parceling code requests.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoWorkCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public VideoWork parseParcel(Parcel source) {
    return new VideoWork(source);
  }
    
  public VideoWork[] createArray(int size) {
    return new VideoWork[size];
  }
  
}

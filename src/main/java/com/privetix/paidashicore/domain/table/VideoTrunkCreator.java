/*
 * Rebuilds VideoTrunk objects from a Parcel by calling VideoTrunk's Parcel constructor, and makes
 * VideoTrunk arrays sized as Android's parceling code requests.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoTrunkCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public VideoTrunk parseParcel(Parcel source) {
    return new VideoTrunk(source);
  }
    
  public VideoTrunk[] createArray(int size) {
    return new VideoTrunk[size];
  }
  
}

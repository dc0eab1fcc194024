/*
 * Rebuilds VideoItem objects from a Parcel by calling VideoItem's Parcel constructor, and makes
 * VideoItem arrays sized as Android's parceling code requests.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoItemCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public VideoItem parseParcel(Parcel source) {
    return new VideoItem(source);
  }
    
  public VideoItem[] createArray(int size) {
    return new VideoItem[size];
  }
  
}

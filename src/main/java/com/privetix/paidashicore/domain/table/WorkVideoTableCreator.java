/*
 * Rebuilds WorkVideoTable objects from a Parcel through WorkVideoTable's package-private Parcel
 * constructor and makes WorkVideoTable arrays; WorkVideoTable uses it as its CREATOR.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

final class WorkVideoTableCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return parseParcel(source);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
  
  public WorkVideoTable parseParcel(Parcel source) {
    return new WorkVideoTable(source);
  }
    
  public WorkVideoTable[] createArray(int size) {
    return new WorkVideoTable[size];
  }
  
}

/*
 * Orders MediaItems by their clip's date, newest first: for dates 5 and 3, compare returns -1, so
 * the item dated 5 sorts ahead; equal dates give 0.
 */
package com.privetix.paidashi.application.command;

import java.util.Comparator;

class MediaItemDateComparator implements Comparator {
  final MediaEventHandler owner;

  MediaItemDateComparator(MediaEventHandler owner) {
    this.owner = owner;
  }

  @Override
  public int compare(Object object1, Object object2) {
    // Raw Comparator, so any element that is not a MediaItem fails here with ClassCastException.
    return compareByDate((com.privetix.paidashi.presentation.editorv2.domain.MediaItem) object1, (com.privetix.paidashi.presentation.editorv2.domain.MediaItem) object2);
  }

  public int compareByDate(com.privetix.paidashi.presentation.editorv2.domain.MediaItem o1, com.privetix.paidashi.presentation.editorv2.domain.MediaItem o2) {
    return o1.getClip().getDate() > o2.getClip().getDate() ? -1 : o1.getClip().getDate() == o2.getClip().getDate() ? 0 : 1;
  }
}

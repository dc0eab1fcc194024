/*
 * Fixed set of recorder-bar mode constants with no fields or behavior.
 */
package com.privetix.paidashi.presentation.recorderbar;

public enum RecorderBarMode {
  BIG, SMALL,

  NONE,

  CANCLE_NOTIFICATION, SHOW_RECORDER_BAR, HIDE_RECORDER_BAR,;

}

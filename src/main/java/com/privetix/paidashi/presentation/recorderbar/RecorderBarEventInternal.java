/*
 * Defines the string keys for requests passed within the recorder bar, along with constructors
 * that give BaseRequest a key, a key and value, or nothing. CameraOpenTask, for one, posts
 * HIDE_PIP with no value when the camera cannot be used. Receivers tell requests apart by these
 * strings, so each must stay distinct.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.mvc.core.BaseRequest;

public class RecorderBarEventInternal extends BaseRequest {
  /**
   * The string literal, not the field name, identifies the request. Changing a literal changes
   * which handlers react to senders that use this field.
   */
  public static String SHOW_BIG = "RecorderBarEventInternal_show_big";
  public static String HIDE_BIG = "RecorderBarEventInternal_hide_big";
  public static String SHOW_SMALL = "RecorderBarEventInternal_show_small";
  public static String HIDE_SMALL = "RecorderBarEventInternal_hide_small";
  public static String HIDE_ONLY =
      "RecorderBarEventInternal_hide_only";
  public static String PREVIEW_HIDE_ONLY =
      "RecorderBarEventInternal_preview_hide_only";
  public static String RECOVERY = "RecorderBarEventInternal_recovery";
  public static String CANCEL_NOTIFICATION =
      "RecorderBarEventInternal_cancle_notification";
  public static String SHOW_RECORDER_BAR =
      "RecorderBarEventInternal_show_recorder_bar";
  public static String HIDE_RECORDER_BAR =
      "RecorderBarEventInternal_hide_recorder_bar";
  public static String SHOW_ASSET =
      "RecorderBarEventInternal_showAsset";
  public static String SHOW_DASHBOARD =
      "RecorderBarEventInternal_showDashboard";
  public static String SHOW_PIP = "RecorderBarEventInternal_showPIP";
  public static String HIDE_PIP = "RecorderBarEventInternal_hidePIP";
  public static String SWITCH_CAMERA =
      "RecorderBarEventInternal_switchCamera";
  public static String HIDE_SWITCH_BTN =
      "RecorderBarEventInternal_hideSwitchBtn";

  /**
   * Leaves key and value as BaseRequest's own no-argument constructor sets them.
   */
  public RecorderBarEventInternal() {}

  public RecorderBarEventInternal(String key, Object value) {
    super(key, value);
  }

  public RecorderBarEventInternal(String key) {
    super(key);
  }
}

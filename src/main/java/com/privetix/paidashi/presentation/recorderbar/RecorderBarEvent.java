/*
 * Request that carries a RecorderBarMode under the single key VIEW_TYPE_KEY.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.mvc.core.AbsRequest;

public class RecorderBarEvent extends AbsRequest {
  public static final String VIEW_TYPE_KEY = "RecorderEvent_view_type";

  public RecorderBarEvent(RecorderBarMode recorderViewType) {
    super(VIEW_TYPE_KEY, recorderViewType);
  }
}

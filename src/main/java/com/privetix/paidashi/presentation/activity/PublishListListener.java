/*
 * Callback for the publish list load: a successful response's result list replaces the adapter's
 * items, and a failed one changes nothing.
 */
package com.privetix.paidashi.presentation.activity;

import java.util.List;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;

class PublishListListener implements ResponseCallback {
  final PublishManagerActivity activity;

  PublishListListener(PublishManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Response2 response) {
    if (!response.getState().isSuccess()) {
      return;
    }
    List list = (List) response.getResult();
    this.activity.adapter.setItems(list);
    // 8 is View.GONE and 0 is View.VISIBLE, so the tip hides when any item exists and shows for an
    // empty list.
    this.activity.noWorkTipView.setVisibility(list.size() > 0 ? 8 : 0);
  }
}

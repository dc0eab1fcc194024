/*
 * Handles the reply to a recorder request for RecorderBarView: a failed reply shows its result as
 * a toast and sets owner.busy, and a successful one clears it.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.PaidashiApp;

class RecorderEventListener implements ResponseCallback {
  final RecorderBarView owner;

  RecorderEventListener(RecorderBarView owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Response2 response) {
    if (!response.getState().isSuccess()) {
      // On failure the result is cast to String, so a failed reply must carry its message text as
      // the result.
      String str = (String) response.getResult();
      ToastUtil.showSuperToastAlt(PaidashiApp.getInstance().getAppContext(), str);
      owner.busy = true;
    } else {
      owner.busy = false;
    }
  }
}

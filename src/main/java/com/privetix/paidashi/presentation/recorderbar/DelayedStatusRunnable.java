/*
 * Deferred task that hands a captured status back to RecorderBarView2.postStatus, which reposts it
 * every 100 ms until the view is shown.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.protocol.paidashi.data.RecorderStatus;

/**
 * 视图尚未显示时，稍后再次尝试更新状态
 */
class DelayedStatusRunnable implements Runnable {
  final RecorderBarView2 view;
  final RecorderStatus status;

  DelayedStatusRunnable(RecorderBarView2 view, RecorderStatus status) {
    this.view = view;
    this.status = status;
  }

  @Override public void run() {
    view.postStatus(status);
  }
}

package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.protocol.paidashi.data.RecorderStatus;

class StatusUpdateRunnable implements Runnable {
  final RecorderBarView2 view;
  final RecorderStatus status;

  StatusUpdateRunnable(RecorderBarView2 view, RecorderStatus status) {
    this.view = view;
    this.status = status;
  }

  /**
   * Applies the status captured at posting time, not view.status at run time.
   */
  @Override public void run() {
    view.updateStatus(status);
  }
}

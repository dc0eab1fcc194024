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
   * Applies the status captured at posting time unless a newer one has come since.
   */
  @Override public void run() {
    if (status == view.status) {
      view.updateStatus(status);
    }
  }
}

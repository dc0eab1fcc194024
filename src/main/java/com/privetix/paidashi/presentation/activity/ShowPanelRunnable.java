package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ShowPanelRunnable implements Runnable {
  final CameraSnapshotTask panel;

  ShowPanelRunnable(CameraSnapshotTask panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    // Shows the recording controls. This must run on the UI thread.
    panel.activity.showRecordingUi();
  }
}
